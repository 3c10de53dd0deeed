/*
 * Runnable that hands search results to the listener on the UI thread, passing the list's size as
 * the count, unlike the other list notifiers here.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class SearchResultNotifier implements Runnable {
    final SearchCallback owner;
    final String body;
    final List items;

    SearchResultNotifier(SearchCallback searchCallback, String str, List list) {
        this.owner = searchCallback;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(this.items.size(), this.items);
    }
}
