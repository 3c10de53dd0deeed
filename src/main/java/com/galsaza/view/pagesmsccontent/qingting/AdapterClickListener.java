/*
 * Click handler that holds its AlbumDetailFragment and, on any click, calls presetAlbum, whichever
 * view was clicked.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;

final class AdapterClickListener
        implements android.view.View.OnClickListener {
    final AlbumDetailFragment owner;

    AdapterClickListener(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        owner.presetAlbum();
    }
}
