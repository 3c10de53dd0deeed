package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Applies the volume from the captured status. ControlReceiver calls the same method directly.
 */
final class VolumeUpdateTask implements Runnable {

    final PlayControlFragment2 fragment;
    final DeviceStatus2 deviceInfo;

    VolumeUpdateTask(PlayControlFragment2 playControlFragment2, DeviceStatus2 deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        PlayControlFragment2.updateVolumeProgress(this.fragment, this.deviceInfo);
    }
}
