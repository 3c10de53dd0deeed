/*
 * Adapter callback that turns a tap on a track row into owner.playTrack, passing the same position
 * unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.browse.adapter.OnTracksClickListener;

final class ModeChangeListener implements OnTracksClickListener {
    final TidalTracksFragment owner;

    ModeChangeListener(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTracksClick(int position) {
        this.owner.playTrack(position);
    }
}
