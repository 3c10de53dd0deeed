package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Applies the volume from the captured status. ControlReceiver calls the same method directly.
 */
final class VolumeUpdateTask implements Runnable {

    final PlayControlFragment2 fragment;
    final PlayerStatus deviceInfo;

    VolumeUpdateTask(PlayControlFragment2 playControlFragment2, PlayerStatus deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        PlayControlFragment2.updateVolumeProgress(this.fragment, this.deviceInfo);
    }
}
