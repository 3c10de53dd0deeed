/*
 * Gives callers a non-null ResultCallback for requests whose outcome they do not need, so code
 * that calls onSuccess or onError on it needs no null check.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

// Callback that ignores both results and errors.
final class EmptyCallback implements ResultCallback {
    final PlayQueueController client;

    EmptyCallback(PlayQueueController playQueueController) {
        this.client = playQueueController;
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Map map) {
    }
}
