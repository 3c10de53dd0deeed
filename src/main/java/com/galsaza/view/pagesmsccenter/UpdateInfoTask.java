package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Applies the status captured at construction to the track text, not whatever status is current
 * when this runs.
 */
final class UpdateInfoTask implements Runnable {

    final PlayControlFragment2 fragment;
    final PlayerStatus deviceInfo;

    UpdateInfoTask(PlayControlFragment2 playControlFragment2, PlayerStatus deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        this.fragment.updateTrackText(this.deviceInfo);
    }
}
