/*
 * Lets callers pass a ResultCallback where one is required but no reaction is wanted, so the
 * success map and any error vanish here.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

// No-op callback that ignores both results and errors.
final class SilentCallback implements ResultCallback {
    final PlayQueueController client;

    SilentCallback(PlayQueueController playQueueController) {
        this.client = playQueueController;
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Map map) {
    }
}
