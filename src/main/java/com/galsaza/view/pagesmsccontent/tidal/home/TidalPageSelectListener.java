/*
 * Album click listener for TidalUniverseFragment that passes the clicked position to the
 * fragment's static openAlbum method.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class TidalPageSelectListener
    implements OnAlbumClickListener
{

    final TidalUniverseFragment obj;

    TidalPageSelectListener(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onAlbumClick(int i)
    {
        TidalUniverseFragment.openAlbum(obj, i);
    }
}
