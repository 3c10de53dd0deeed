/*
 * Discards success and error results alike, holding the given controller only as a field no method
 * here reads.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class NoopCallbackC implements ResultCallback {
    final PlayQueueController player;

    @Override
    public final void onSuccess(Map values) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    NoopCallbackC(final PlayQueueController pc) {
        player = pc;
    }
}
