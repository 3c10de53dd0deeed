/*
 * Forwards an album click from the home fragment's adapter to TidalHomeFragment.openAlbum, passing
 * the fragment and the clicked position.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class PositionClickListener implements OnAlbumClickListener {
    final TidalHomeFragment fragment;

    PositionClickListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAlbumClick(int position) {
        TidalHomeFragment.openAlbum(this.fragment, position);

    }
}
