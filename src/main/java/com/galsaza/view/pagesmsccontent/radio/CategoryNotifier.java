/*
 * Runnable that TopListCallback posts to the UI thread when the categories array is empty. It
 * passes the listener the list it was given, which is empty there, with count 0.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class CategoryNotifier implements Runnable {
    final TopListCallback owner;
    final String body;
    final List items;

    CategoryNotifier(TopListCallback topListCallback, String str, List list) {
        this.owner = topListCallback;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, this.items);
    }
}
