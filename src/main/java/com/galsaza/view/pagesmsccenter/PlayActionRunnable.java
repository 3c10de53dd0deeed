/*
 * Holds a source device, a target device and an index, and passes them to
 * MultiroomApi.setSlaveVolume when run, so the call can be queued as a Runnable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

final class PlayActionRunnable implements Runnable {
	final PlayControlFragment owner;
    final DeviceItem source;
    final DeviceItem target;
    final int index;

    PlayActionRunnable(PlayControlFragment playControlFragment, DeviceItem source, DeviceItem target, int index) {
        this.owner = playControlFragment;
        this.source = source;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        MultiroomApi.setSlaveVolume(this.source, this.target, this.index);
    }
}
