/*
 * Forwards an album click position unchanged to ArtistDetailFragment.openAlbum.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class ScrollPositionListener
    implements OnAlbumClickListener
{

    final ArtistDetailFragment fragment;

    ScrollPositionListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onAlbumClick(int i)
    {
        fragment.openAlbum(i);
    }
}
