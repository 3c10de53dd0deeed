/*
 * Timer that carries retry state for AliasCheckTask: a limit of five attempts, an atomic counter
 * incremented by each run, and the fragment whose activity shows the messages.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class RetryTimer extends Timer {
    int maxRetries = 5;
    AtomicInteger attemptCount = new AtomicInteger(0);
    private boolean cancelled = false;
    final LinkDeviceAddFragment fragment;

    public RetryTimer(LinkDeviceAddFragment linkDeviceAddFragment) {
        this.fragment = linkDeviceAddFragment;
        this.maxRetries = 5;
    }

    public final void stopRetrying() {
        this.cancelled = true;
    }
}
