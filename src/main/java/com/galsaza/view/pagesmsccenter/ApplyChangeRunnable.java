package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

final class ApplyChangeRunnable implements Runnable {
    final PlayControlFragment2 owner;
    final DeviceItem from;
    final DeviceItem to;
    final int position;

    ApplyChangeRunnable(PlayControlFragment2 playControlFragment2, DeviceItem deviceItem, DeviceItem deviceItem2, int i) {
        this.owner = playControlFragment2;
        this.from = deviceItem;
        this.to = deviceItem2;
        this.position = i;
    }

    @Override
    public final void run() {
        // Arguments pass in constructor order: from, to, then position, all captured when the
        // runnable was made.
        MultiroomApi.setSlaveVolume(this.from, this.to, this.position);
    }
}
