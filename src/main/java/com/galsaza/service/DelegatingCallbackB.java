/*
 * Forwards a ResultCallback's success and error to an optional delegate, doing nothing when the
 * delegate is null. The controller is held but never read here.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class DelegatingCallbackB implements ResultCallback {
    final PlayQueueController player;
    final ResultCallback delegate;

    @Override
    public void onSuccess(final Map result) {
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onError(final Throwable error) {
        if (delegate != null) {
            delegate.onError(error);
        }
    }

    DelegatingCallbackB(final PlayQueueController pc, final ResultCallback delegate) {
        player = pc;
        this.delegate = delegate;
    }
}
