/*
 * Posted by ZipPlaybackStartTask 180 ms after it starts to signal a device status update through
 * EventNotifier.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.model.event2.EventNotifier;

final class ZipRefreshPlayerTask implements Runnable {
    final ZipPlaybackStartTask starter;

    ZipRefreshPlayerTask(ZipPlaybackStartTask ps) {
        starter = ps;
    }

    @Override
    public void run() {
        EventNotifier.getInstance().notifyDeviceStatusUpdate();
    }
}
