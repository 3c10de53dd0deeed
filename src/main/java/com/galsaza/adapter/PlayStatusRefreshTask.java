/*
 * Posted 180 ms later on the main handler by ContentPagerStartTask.
 */
package com.galsaza.adapter;

import com.galsaza.model.event2.EventNotifier;

final class PlayStatusRefreshTask implements Runnable {

    final ContentPagerStartTask parent;

    PlayStatusRefreshTask(ContentPagerStartTask contentpagerstarttask) {
        parent = contentpagerstarttask;
    }

    @Override
    public final void run() {
        // The device status update is sent only when the starting task's expandFlag was true.
        if(parent.expandFlag)
            EventNotifier.getInstance().notifyDeviceStatusUpdate();
    }
}
