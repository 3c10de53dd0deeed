package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

/**
 * Posted work that sets one slave's volume, passing source, target and index to MultiroomApi in
 * that order.
 */
final class PlayActionRunnable implements Runnable {
	final PlayControlFragment owner;
    final DeviceItem source;
    final DeviceItem target;
    final int index;

    PlayActionRunnable(PlayControlFragment playcontrolfragment, DeviceItem deviceitem, DeviceItem deviceitem1, int i) {
        this.owner = playcontrolfragment;
        this.source = deviceitem;
        this.target = deviceitem1;
        this.index = i;
    }

    @Override
    public final void run() {
        MultiroomApi.setSlaveVolume(this.source, this.target, this.index);
    }
}
