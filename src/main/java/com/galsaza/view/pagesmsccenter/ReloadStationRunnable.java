/*
 * Holds a PlayerStatus captured at construction and, when run, passes it to the fragment's
 * updateSeekTime, so the seek-time update can be queued.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class ReloadStationRunnable implements Runnable {
    final PlayControlFragment owner;
    final PlayerStatus station;

    ReloadStationRunnable(PlayControlFragment fragment, PlayerStatus station) {
        this.owner = fragment;
        this.station = station;
    }

    @Override
    public final void run() {
        this.owner.updateSeekTime(this.station);
    }
}
