/*
 * Track click listener for TidalUniverseFragment that passes the clicked position to the
 * fragment's static playTrack method.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.browse.adapter.OnTrackClickListener;

final class TidalSizeSelectListener
    implements OnTrackClickListener
{

    final TidalUniverseFragment obj;

    TidalSizeSelectListener(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onTrackClick(int i)
    {
        TidalUniverseFragment.playTrack(obj, i);
    }
}
