package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Passes only the play status of the captured device status, not the whole object.
 */
final class ElapsedUpdateTask implements Runnable {

    final PlayControlFragment2 fragment;
    final DeviceStatus2 deviceInfo;

    ElapsedUpdateTask(PlayControlFragment2 playControlFragment2, DeviceStatus2 deviceStatus2) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
    }

    @Override
    public final void run() {
        this.fragment.updatePlayButtons(this.deviceInfo.getPlayStatus());
    }
}
