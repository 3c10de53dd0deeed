package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Applies the status captured at construction to the track text, not whatever status is current
 * when this runs.
 */
final class UpdateInfoTask implements Runnable {

    final PlayControlFragment2 fragment;
    final DeviceStatus2 deviceInfo;

    UpdateInfoTask(PlayControlFragment2 playControlFragment2, DeviceStatus2 deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        this.fragment.updateTrackText(this.deviceInfo);
    }
}
