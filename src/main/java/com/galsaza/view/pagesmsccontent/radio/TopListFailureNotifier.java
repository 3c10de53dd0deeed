package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

/**
 * Reports a failed load to the listener on the UI thread. The exception itself is not passed
 * on.
 */
final class TopListFailureNotifier implements Runnable {
    final TopListCallback owner;
    final IOException error;

    TopListFailureNotifier(TopListCallback topListCallback, IOException iOException) {
        this.owner = topListCallback;
        this.error = iOException;
    }

    public final void run() {
        this.owner.listener.onError();
    }
}
