/*
 * Adapts the ProgressCallback from browseQueueAll to a QueueListener, which may be null: a failure
 * becomes onExpired, and a result is passed to onLoaded unchanged.
 */
package com.galsaza.action.douban;

import com.galsaza.service.ProgressCallback;

final class QueueCallback implements ProgressCallback {
    final QueueFetcher owner;
    final QueueListener callback;

    QueueCallback(QueueFetcher owner, QueueListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        if (this.callback != null) {
            QueueListener callback1 = this.callback;
            new Exception("getQueueOnlineExpired");
            callback1.onExpired();
        }

    }

    @Override
    public final void onResult(final org.teleal.cling.support.c.a.b.d.SourceItemGroup item) {
        if (this.callback != null) {
            this.callback.onLoaded(item);
        }
    }
}
