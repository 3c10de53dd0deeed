/*
 * Parses the text of a browse response into a list item for a MediaCallback, and reports failure
 * to that callback without the message. When no callback is set, received skips parsing entirely.
 */
package com.galsaza.service;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.b.d.SourceItemDouban;
import org.teleal.cling.support.pandora.parse.BrowseDoubanQueueCallback;

final class SongListResponseHandler extends BrowseDoubanQueueCallback {
    final PlayQueueController player;
    final MediaCallback callback;

    /**
     * 请求成功状态返回
     */
    @Override
    public final void received(Object response) {
        if (callback != null) {
            String source = response.toString();
            org.teleal.cling.support.pandora.parse.AccountInfoHandler parser = new org.teleal.cling.support.pandora.parse.AccountInfoHandler(source);
            // The parser's result must be of the cast type; any other type throws
            // ClassCastException out of received.
            SourceItemDouban list = ((SourceItemDouban) parser.parse());
            callback.onResult(list);
        }
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse operation, String defaultMsg) {
        if (callback != null) {
            // Only the fact of failure reaches the callback; defaultMsg is not passed on.
            new Exception(defaultMsg);
            callback.onFailure();
        }
    }

    SongListResponseHandler(final PlayQueueController pc, Service service, final MediaCallback mediaCallback) {
        super(service);
        player = pc;
        callback = mediaCallback;


    }
}
