/*
 * Forwards a track click to TidalTracksFragment.startPlayback, passing the owning fragment and the
 * clicked index.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnTracksClickListener;

final class SeekListener implements OnTracksClickListener {

	final TidalTracksFragment owner;
	SeekListener(TidalTracksFragment tidaltracksfragment)
	{
		owner = tidaltracksfragment;
	}

	@Override
	public final void onTracksClick(int index)
	{
		TidalTracksFragment.startPlayback(owner, index);
		return;
	}
 
}
