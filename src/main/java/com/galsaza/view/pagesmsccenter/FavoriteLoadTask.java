package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Updates only the volume display, from the device status captured at construction.
 */
final class FavoriteLoadTask implements Runnable {

    final PlayControlFragment3 fragment;
    final DeviceStatus2 device;

    FavoriteLoadTask(PlayControlFragment3 fragment, final DeviceStatus2 device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updateVolume(device);
    }
}
