/*
 * Handles the result of the setPlayRange call that QueueSyncCallback makes when the song is
 * already in the queue. On success it sends the song through playFromRadio with the same
 * current-queue source settings and reports through QueueFallbackResultCallback. On error it posts
 * the failure toast to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.service.QueueUtils;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class QueueFallbackCallback
        implements ResultCallback {

    final QueueSyncCallback parent;

    QueueFallbackCallback(final QueueSyncCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable t) {
        this.parent.fragment.handler.post(new QueueFallbackFailedRunnable(this));
    }

    @Override
    public final void onSuccess(Map results) {
        // Target source describing the current play queue
        SourceItemBase item = new SourceItemBase();
        item.name = "CurrentQueue";
        item.source = "";
        item.searchUrl = "";
        item.radio = false;
        item.quality = "2";
        QueueUtils.playFromRadio(item, this.parent.item, new QueueFallbackResultCallback(this));
    }
}
