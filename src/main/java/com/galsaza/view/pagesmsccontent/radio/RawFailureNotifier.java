/*
 * Runnable that RawResponseCallback posts to the UI thread to report a network failure as onError.
 * The IOException is kept but not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class RawFailureNotifier implements Runnable {
    final RawResponseCallback owner;
    final IOException error;

    RawFailureNotifier(RawResponseCallback rawResponseCallback, IOException iOException) {
        this.owner = rawResponseCallback;
        this.error = iOException;
    }

    public final void run() {
        this.owner.listener.onError();
    }
}
