/*
 * Clears GenreTracksFragment's wait message; loadPage posts it 20 seconds after each request
 * starts, as a time limit.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class DismissTracksLoadingRunnable implements Runnable {

    final GenreTracksFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    DismissTracksLoadingRunnable(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
