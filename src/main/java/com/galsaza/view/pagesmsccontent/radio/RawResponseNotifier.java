/*
 * Runnable that signals success to the listener on the UI thread, passing count 0 and a null list
 * rather than the body.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class RawResponseNotifier implements Runnable {
    final RawResponseCallback owner;
    final String body;

    RawResponseNotifier(RawResponseCallback rawResponseCallback, String str) {
        this.owner = rawResponseCallback;
        this.body = str;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, null);
    }
}
