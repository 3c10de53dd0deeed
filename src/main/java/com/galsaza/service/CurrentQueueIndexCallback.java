/*
 * Forwards the response map or the error unchanged to the delegate supplied by the caller. A null
 * delegate is allowed and simply makes both onSuccess and onError do nothing, so a request can be
 * sent without a listener.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class CurrentQueueIndexCallback implements ResultCallback {
    final ResultCallback delegate;
    final PlayQueueController client;

    CurrentQueueIndexCallback(PlayQueueController playQueueController, ResultCallback resultCallback) {
        this.client = playQueueController;
        this.delegate = resultCallback;
    }

    public final void onError(Throwable throwable) {
        if (this.delegate != null) {
            this.delegate.onError(throwable);
        }
    }

    public final void onSuccess(Map response) {
        if (this.delegate != null) {
            this.delegate.onSuccess(response);
        }
    }
}
