/*
 * Holds a PlayerStatus captured at construction and, when run, passes it to the fragment's
 * updateSongInfo so the song update can be queued.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class ApplyStationRunnable implements Runnable {
    final PlayControlFragment owner;
    final PlayerStatus station;

    ApplyStationRunnable(PlayControlFragment fragment, PlayerStatus station) {
        this.owner = fragment;
        this.station = station;
    }

    @Override
    public final void run() {
        this.owner.updateSongInfo(this.station);
    }
}
