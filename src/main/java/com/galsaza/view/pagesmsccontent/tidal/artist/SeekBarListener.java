/*
 * Forwards an album click position unchanged to ArtistDetailFragment.openCompilation.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class SeekBarListener
    implements OnAlbumClickListener
{

    final ArtistDetailFragment fragment;

    SeekBarListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onAlbumClick(int i)
    {
        fragment.openCompilation(i);
    }
}
