package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Passes only the play status of the captured device status, not the whole object.
 */
final class ElapsedUpdateTask implements Runnable {

    final PlayControlFragment2 fragment;
    final PlayerStatus deviceInfo;

    ElapsedUpdateTask(PlayControlFragment2 playControlFragment2, PlayerStatus deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        this.fragment.updatePlayButtons(this.deviceInfo.getPlayStatus());
    }
}
