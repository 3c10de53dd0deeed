/*
 * Adapter click callback that forwards a tapped playlist position to
 * TidalUniverseFragment.openPlaylist, which opens that playlist's track page in the fragment's
 * activity.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class PlaylistItemListener implements OnAlbumClickListener {
    PlaylistItemListener(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    final TidalUniverseFragment fragment;

    @Override
    public final void onAlbumClick(int position) {
        TidalUniverseFragment.openPlaylist(this.fragment, position);
    }
}
