/*
 * Forwards a track click position unchanged to ArtistDetailFragment.playTrack.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnTrackClickListener;

final class VolumeChangeListener
    implements OnTrackClickListener
{

    final ArtistDetailFragment fragment;

    VolumeChangeListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onTrackClick(int i)
    {
        fragment.playTrack(i);
    }
}
