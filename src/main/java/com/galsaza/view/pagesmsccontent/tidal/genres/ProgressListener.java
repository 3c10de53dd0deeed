/*
 * Album-click callback that passes the tapped position unchanged to the owning
 * TidalTracksFragment's openAlbum.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class ProgressListener implements OnAlbumClickListener {
    final TidalTracksFragment owner;

    ProgressListener(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAlbumClick(int position) {
        this.owner.openAlbum(position);
    }
}
