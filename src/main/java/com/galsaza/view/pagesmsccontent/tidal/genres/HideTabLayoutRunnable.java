/*
 * Posted by GenreTracksFragment.setupViews when there is at most one tab; it sets tabLayout to
 * GONE.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.view.View;

final class HideTabLayoutRunnable implements Runnable {

    final GenreTracksFragment fragment;

    @Override
    public final void run() {
        fragment.tabLayout.setVisibility(View.GONE);
    }

    HideTabLayoutRunnable(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
