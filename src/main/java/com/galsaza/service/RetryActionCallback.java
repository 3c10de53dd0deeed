/*
 * Runs the UPnP create-queue action and, on success, calls player.playQueueWithIndex with the
 * stored value and level. Failure goes only to the superclass, so nothing is played.
 */
package com.galsaza.service;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.CreateQueueCallback;

final class RetryActionCallback extends CreateQueueCallback {
    final PlayQueueController player;
    final String value;
    final int level;


    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation invocation) {
        super.success(invocation);
        // super.success runs first, so the library's own success handling is done before playback
        // is requested.
        player.playQueueWithIndex(value, level);
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse operation, String defaultMsg) {
        // On failure, the queue is not played.
        super.failure(invocation, operation, defaultMsg);
    }

    RetryActionCallback(final PlayQueueController pc, Service service, String argument, String value, int level) {
        super(service, argument);
        player = pc;
        this.value = value;
        this.level = level;

    }
}
