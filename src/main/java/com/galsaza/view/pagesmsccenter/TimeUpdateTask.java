package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Updates the time from the status captured at construction, not the status current when this
 * runs.
 */
final class TimeUpdateTask implements Runnable {

    final PlayControlFragment2 fragment;
    final PlayerStatus deviceInfo;

    TimeUpdateTask(PlayControlFragment2 playControlFragment2, PlayerStatus deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        this.fragment.updateSeekBar(this.deviceInfo);
    }
}
