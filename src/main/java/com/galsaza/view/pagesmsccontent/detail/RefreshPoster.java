/*
 * Runnable that posts AdapterRefresher on the same handler when run, which delays the list redraw
 * by one more message-loop turn.
 */
package com.galsaza.view.pagesmsccontent.detail;

final class RefreshPoster
        implements Runnable {

    final DoubanFragment owner;

    RefreshPoster(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        if (owner.handler != null) {
            owner.handler.post(new AdapterRefresher(owner));
        }
    }
}
