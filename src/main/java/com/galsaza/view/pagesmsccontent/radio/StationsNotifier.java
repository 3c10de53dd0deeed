/*
 * Runnable that delivers a station list to a StationsCallback's listener with count 0. Only the
 * list reaches the listener, not the stored body.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class StationsNotifier implements Runnable {
    final StationsCallback owner;
    final String body;
    final List items;

    StationsNotifier(StationsCallback holder, String str, List list) {
        this.owner = holder;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, this.items);
    }
}
