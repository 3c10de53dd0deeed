/*
 * Relays each success map or error unchanged to relayCallback when one was supplied, so the caller
 * sees the raw response of the request. With a null relayCallback the outcome is discarded and
 * neither method throws.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class RemoveTracksCallback implements ResultCallback {
    final ResultCallback relayCallback;
    final PlayQueueController client;

    RemoveTracksCallback(PlayQueueController playQueueController, ResultCallback resultCallback) {
        this.client = playQueueController;
        this.relayCallback = resultCallback;
    }

    public final void onError(Throwable throwable) {
        if (this.relayCallback != null) {
            this.relayCallback.onError(throwable);
        }
    }

    public final void onSuccess(Map response) {
        if (this.relayCallback != null) {
            this.relayCallback.onSuccess(response);
        }
    }
}
