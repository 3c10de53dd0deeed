/*
 * Timer that holds the state AliasCheckTask reads: the fragment, an attempt counter shared by its
 * tasks, and a limit of five attempts.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class RetryTimer extends Timer {
    final LinkNetworkFragment fragment;
    int maxAttempts = 5;
    /**
     * Atomic because TimerTask bodies run on the timer's own thread rather than the UI thread.
     */
    AtomicInteger attempts = new AtomicInteger(0);
    private boolean cancelled = false;

    public RetryTimer(LinkNetworkFragment fragment) {
        this.fragment = fragment;
        this.maxAttempts = 5;
    }

    public final void markCancelled() {
        cancelled = true;
    }
}
