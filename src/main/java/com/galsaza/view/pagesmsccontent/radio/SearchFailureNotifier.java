/*
 * Runnable that SearchCallback posts to the UI thread when the request fails at the network level;
 * it calls the listener's onError.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class SearchFailureNotifier implements Runnable {
    final SearchCallback owner;
    final IOException error;

    SearchFailureNotifier(SearchCallback searchCallback, IOException iOException) {
        this.owner = searchCallback;
        this.error = iOException;
    }

    public final void run() {
        this.owner.listener.onError();
    }
}
