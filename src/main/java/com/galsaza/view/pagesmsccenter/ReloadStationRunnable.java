package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Defers updateSeekTime using the status captured when posted, not the one current at run time.
 */
final class ReloadStationRunnable implements Runnable {
    final PlayControlFragment owner;
    final DeviceStatus2 station;

    ReloadStationRunnable(PlayControlFragment fragment, DeviceStatus2 deviceStatus2) {
        this.owner = fragment;
        this.station = deviceStatus2;
    }

    @Override
    public final void run() {
        this.owner.updateSeekTime(this.station);
    }
}
