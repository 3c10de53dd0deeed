/*
 * Passes both outcomes of a ResultCallback request on to the given delegate, skipping the call
 * when the delegate is null; the controller is kept as a field these methods never read.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueuePolicyCallback implements ResultCallback {
    final PlayQueueController player;
    final ResultCallback delegate;


    QueuePolicyCallback(final PlayQueueController player, ResultCallback delegate) {
        this.player = player;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Map values) {
        if (delegate != null) {
            delegate.onSuccess(values);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (delegate != null) {
            delegate.onError(e);
        }
    }

}
