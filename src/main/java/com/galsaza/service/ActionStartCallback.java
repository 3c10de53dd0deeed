/*
 * Bridges the outcome of a UPnP action invocation to a CompletionCallback: success calls onStart
 * and failure calls onStop. The controller passed in is kept in a field, but neither method reads
 * it.
 */
package com.galsaza.service;

import org.teleal.cling.model.meta.Service;

final class ActionStartCallback extends org.teleal.cling.support.c.a.b.b.DoubanSongsRecordCallback {
    final PlayQueueController player;
    final CompletionCallback callback;

    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation invocation) {
        callback.onStart();
    }


    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse operation, String defaultMsg) {
        // Failure is reported only when a callback was given, and the message text is not passed
        // on.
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
