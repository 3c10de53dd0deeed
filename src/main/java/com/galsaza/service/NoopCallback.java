/*
 * Result callback that ignores both success and error, for requests whose answer is not needed;
 * the controller reference is stored but never read here.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class NoopCallback implements ResultCallback {
    final PlayQueueController player;

    NoopCallback(final PlayQueueController pc) {
        player = pc;
    }

    /**
     * empty implements
     */
    @Override
    public final void onSuccess(Map values) {}

    /**
     * empty implements
     */
    @Override
    public final void onError(Throwable e) {}
}
