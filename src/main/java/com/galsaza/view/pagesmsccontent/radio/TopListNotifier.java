/*
 * Runnable that TopListCallback posts to the UI thread with the parsed podcast list; it calls the
 * listener's onSuccess with count 0.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class TopListNotifier implements Runnable {
    final TopListCallback owner;
    final String body;
    final List items;

    TopListNotifier(TopListCallback topListCallback, String str, List list) {
        this.owner = topListCallback;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, this.items);
    }
}
