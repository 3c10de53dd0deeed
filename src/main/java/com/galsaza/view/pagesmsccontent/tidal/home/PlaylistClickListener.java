/*
 * Adapter click listener that hands the clicked grid position to
 * TidalUniverseFragment.openPlaylist for the fragment it was built with.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class PlaylistClickListener implements OnAlbumClickListener {
	final TidalUniverseFragment fragment;
	
	PlaylistClickListener (TidalUniverseFragment tidalUniverseFragment)
	{
		fragment = tidalUniverseFragment; 
	}
	
	@Override
    public final void onAlbumClick(int position) {
        TidalUniverseFragment.openPlaylist(fragment, position);
    }
}
