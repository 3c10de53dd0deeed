/*
 * Runnable that delivers a parsed list to the listener of a PodcastsResponseHandler with count 0;
 * only the item list reaches the listener.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class PodcastsNotifier implements Runnable {
    final PodcastsResponseHandler owner;
    final String body;
    final List items;

    PodcastsNotifier(PodcastsResponseHandler holder, String str, List list) {
        this.owner = holder;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, this.items);
    }
}
