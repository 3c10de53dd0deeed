/*
 * Forwards a track click from the home fragment's adapter to TidalHomeFragment.playTrack, passing
 * the fragment and the clicked position.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.browse.adapter.OnTrackClickListener;

final class PositionSelectListener implements OnTrackClickListener {
    final TidalHomeFragment fragment;

    PositionSelectListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onTrackClick(int position) {
        TidalHomeFragment.playTrack(this.fragment, position);
    }
}
