/*
 * Posted 10 ms later on the main handler by ContentPagerStartTask; it sends four broadcasts
 * through that task's activity.
 */
package com.galsaza.adapter;

import android.content.Intent;

final class HeaderRefreshTask implements Runnable {

    final ContentPagerStartTask parent;

    HeaderRefreshTask(ContentPagerStartTask contentpagerstarttask) {
        parent = contentpagerstarttask;
    }

    @Override
    public final void run() {
        parent.activity.sendBroadcast(new Intent("ct header alias"));
        parent.activity.sendBroadcast(new Intent("play status update"));
        // Receivers must match these action strings exactly, including the trailing space in this
        // one and the next.
        parent.activity.sendBroadcast(new Intent("album info update "));
        parent.activity.sendBroadcast(new Intent("album cover update "));
    }
}
