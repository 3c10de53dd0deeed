/*
 * Forwards each track click from the list adapter to TidalUniverseFragment.playTrack, passing the
 * clicked position and the fragment this handler was built for.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.browse.adapter.OnTrackClickListener;

/**
 * Passes a clicked track position to TidalUniverseFragment.playTrack.
 */
final class PageEndHandler implements OnTrackClickListener {

    final TidalUniverseFragment fragment;

    PageEndHandler(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTrackClick(int position) {
        TidalUniverseFragment.playTrack(fragment, position);
    }
}
