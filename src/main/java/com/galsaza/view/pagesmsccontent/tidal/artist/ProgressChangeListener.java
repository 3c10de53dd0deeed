/*
 * Forwards an album click from an adapter to ArtistDetailFragment.openEpOrSingle, passing the
 * clicked position unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class ProgressChangeListener
    implements OnAlbumClickListener
{

    final ArtistDetailFragment fragment;

    ProgressChangeListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onAlbumClick(int i)
    {
        fragment.openEpOrSingle(i);
    }
}
