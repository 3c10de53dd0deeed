/*
 * Forwards taps on a playlist grid item to TidalHomeFragment.openPlaylist, passing the fragment it
 * was built with and the tapped position.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class PlaylistItemClickListener
        implements OnAlbumClickListener {

    PlaylistItemClickListener(final TidalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAlbumClick(final int position) {
        TidalHomeFragment.openPlaylist(this.owner, position);
    }

    final TidalHomeFragment owner;
}
