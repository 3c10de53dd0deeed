package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Defers updatePlayStatus using the status captured when posted, not the one current at run time.
 */
final class RefreshStationRunnable implements Runnable {
    final PlayControlFragment owner;
    final PlayerStatus station;

    RefreshStationRunnable(PlayControlFragment fragment, PlayerStatus deviceStatus2) {
        this.owner = fragment;
        this.station = deviceStatus2;
    }

    @Override
    public final void run() {
        this.owner.updatePlayStatus(this.station);
    }
}
