/*
 * Runnable that defers one slave-volume change: it captures two device items and a position, then
 * passes them unchanged to MultiroomApi.setSlaveVolume when run.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

final class ApplyChangeTask implements Runnable {

    final CreativePlayControlFragment view;
    final DeviceItem newInfo;
    final DeviceItem oldInfo;
    final int position;

    /**
     * The first device item is stored as oldInfo and the second as newInfo, and run passes them in
     * that same order, so callers must keep this argument order.
     */
    ApplyChangeTask(CreativePlayControlFragment view, DeviceItem deviceItem, DeviceItem deviceItem2, int i) {
        this.view = view;
        this.oldInfo = deviceItem;
        this.newInfo = deviceItem2;
        this.position = i;
    }

    @Override
    public final void run() {
        MultiroomApi.setSlaveVolume(this.oldInfo, this.newInfo, this.position);
    }
}
