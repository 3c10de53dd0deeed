/*
 * Another result callback that discards both outcomes; it only keeps the controller passed to its
 * constructor.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class NoopCallbackB implements ResultCallback {
    final PlayQueueController player;

    @Override
    public final void onSuccess(Map values) {}

    @Override
    public final void onError(Throwable e) {

    }

    NoopCallbackB(final PlayQueueController pc) {
        player = pc;
    }
}
