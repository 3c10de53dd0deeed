/*
 * Runnable that StationsCallback posts to the UI thread with the parsed stations; it calls the
 * listener's onSuccess with count 0 and the list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class StationsResultNotifier implements Runnable {
    final StationsCallback owner;
    final String body;
    final List items;

    StationsResultNotifier(StationsCallback stationsCallback, String str, List list) {
        this.owner = stationsCallback;
        this.body = str;
        this.items = list;
    }

    public final void run() {
        this.owner.listener.onSuccess(0, this.items);
    }
}
