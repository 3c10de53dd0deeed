package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Passes the device's answer on to the caller's callback unchanged; a null callback drops it.
 */
final class RelayCallback implements ResultCallback {
    final PlayQueueController player;
    final ResultCallback callback;

    RelayCallback(PlayQueueController player, ResultCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Map map) {
        if (callback != null) {
            callback.onSuccess(map);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
