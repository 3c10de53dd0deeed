/*
 * Passes a tapped album's position to the universe fragment's static openAlbum, which resolves
 * what that position opens.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class ItemClickHandler implements OnAlbumClickListener {

    final TidalUniverseFragment fragment;

    ItemClickHandler(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAlbumClick(int position) {
        TidalUniverseFragment.openAlbum(fragment, position);
    }
}
