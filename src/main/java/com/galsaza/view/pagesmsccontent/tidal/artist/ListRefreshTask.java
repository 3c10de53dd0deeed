/*
 * Updates the fragment's two sections from lists it already holds: the albums row shows tracks,
 * and the track list shows relatedTracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.view.View;

final class ListRefreshTask implements Runnable {

	final boolean emptyResult;
	final boolean hideMore;
	final TidalTracksFragment owner;

	ListRefreshTask(TidalTracksFragment tidaltracksfragment, boolean flag, boolean flag1) {
		owner = tidaltracksfragment;
		emptyResult = flag;
		hideMore = flag1;
	}

	@Override
	public final void run() {
		// The albums row is visible only in artist mode with a non-empty result; otherwise it is
		// hidden.
		if (owner.isArtistMode && !emptyResult) {
			owner.albumsLayout.setVisibility(View.VISIBLE);
			owner.albumAdapter.setItems(owner.tracks);
			owner.albumAdapter.notifyDataSetChanged();
		} else {
			owner.albumsLayout.setVisibility(View.GONE);
		}
		// When hideMore is false, the track list is refilled and its play state refreshed.
		if (hideMore) {
			owner.trackList.setVisibility(View.GONE);
		} else {
			owner.trackList.setVisibility(View.VISIBLE);
			owner.trackAdapter.setItems(owner.relatedTracks);
			owner.trackAdapter.notifyDataSetChanged();
			owner.refreshPlayState();
		}
	}
}
