package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Fire-and-forget command: the new state reaches the app through the device's events, so the
 * answer itself is not used.
 */
final class QuietDeviceCallback implements ResultCallback {
    final PlayQueueController player;

    QuietDeviceCallback(PlayQueueController player) {
        this.player = player;
    }

    @Override
    public final void onSuccess(Map map) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
