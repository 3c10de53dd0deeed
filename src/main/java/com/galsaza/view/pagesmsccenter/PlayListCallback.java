/*
 * Receives the current play queue for CurrPlayListActivity. Both outcomes first clear every
 * pending callback and message on the activity's handler and call showMessageOnUi with false. On
 * success the queue is then posted to the handler inside a PlaylistUpdateRunnable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueCallback;

final class PlayListCallback implements QueueCallback {
    final CurrPlayListActivity activity;

    PlayListCallback(CurrPlayListActivity currPlayListActivity) {
        this.activity = currPlayListActivity;
    }

    @Override
    public final void onResult(org.teleal.cling.support.c.a.b.a.QueueContextItem sourceItemListing) {
        // Clearing first drops any earlier queued or delayed work, so only this new update remains
        // pending.
        this.activity.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showMessageOnUi(this.activity, false, null);
        this.activity.handler.post(new PlaylistUpdateRunnable(this, sourceItemListing));
    }

    @Override
    public final void onFailure(Throwable error) {
        this.activity.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showMessageOnUi(this.activity, false, null);
    }
}
