package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

/**
 * Reports a failed station list load to the listener on the UI thread.
 */
final class StationsFailureNotifier implements Runnable {
    final StationsCallback owner;
    final IOException error;

    StationsFailureNotifier(StationsCallback stationsCallback, IOException iOException) {
        this.owner = stationsCallback;
        this.error = iOException;
    }

    public final void run() {
        this.owner.listener.onError();
    }
}
