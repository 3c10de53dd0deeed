/*
 * Wraps one MultiroomApi.setSlaveVolume call so it can be queued and run later. The two devices
 * and the integer value are captured at construction and passed in that order.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

final class ApplyChangeRunnable implements Runnable {
    final DefaultPlayControlFragment owner;
    final DeviceItem from;
    final DeviceItem to;
    final int position;

    ApplyChangeRunnable(DefaultPlayControlFragment owner, DeviceItem deviceItem, DeviceItem deviceItem2, int i) {
        this.owner = owner;
        this.from = deviceItem;
        this.to = deviceItem2;
        this.position = i;
    }

    @Override
    public final void run() {
        MultiroomApi.setSlaveVolume(this.from, this.to, this.position);
    }
}
