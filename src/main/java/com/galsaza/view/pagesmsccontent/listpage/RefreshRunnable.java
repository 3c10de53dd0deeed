/*
 * Runnable that calls the fragment's refreshPlayState when run, so the call can be posted to a
 * handler.
 */
package com.galsaza.view.pagesmsccontent.listpage;

final class RefreshRunnable implements Runnable {

    final SingerSongsFragment fragment;

    RefreshRunnable(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshPlayState();
    }
}
