package com.galsaza.service;

import org.teleal.cling.model.meta.Service;

/**
 * Reports the action outcome to callback: onStart on success, onStop on failure.
 */
final class ActionStartCallback extends org.teleal.cling.support.c.a.b.b.DoubanSongsRecordCallback {
    final PlayQueueController player;
    final CompletionCallback callback;

    @Override
    public final void a(org.teleal.cling.model.a.d invocation) {
        // This path has no null check, so callback must be non-null.
        callback.onStart();
    }


    @Override
    public final void a(org.teleal.cling.model.a.d invocation, org.teleal.cling.model.c.l operation, String defaultMsg) {
        if (callback != null) {
            new Exception(defaultMsg);
            callback.onStop();
        }
    }

    ActionStartCallback(final PlayQueueController pc, final Service service, String first, String second, final CompletionCallback callback) {
        super(service, first, second);
        player = pc;
        this.callback = callback;


    }
}
