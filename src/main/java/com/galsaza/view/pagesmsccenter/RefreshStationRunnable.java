/*
 * Holds a PlayerStatus captured at construction and, when run, passes it to the fragment's
 * updatePlayStatus, so the status update can be queued.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class RefreshStationRunnable implements Runnable {
    final PlayControlFragment owner;
    final PlayerStatus station;

    RefreshStationRunnable(PlayControlFragment fragment, PlayerStatus station) {
        this.owner = fragment;
        this.station = station;
    }

    @Override
    public final void run() {
        this.owner.updatePlayStatus(this.station);
    }
}
