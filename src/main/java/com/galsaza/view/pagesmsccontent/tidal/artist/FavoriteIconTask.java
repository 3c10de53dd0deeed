/*
 * A Runnable that redraws the fragment's heart button. It reads isLoading when it runs, not when
 * it is posted, so any change to the flag in between decides which drawable is used.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class FavoriteIconTask implements Runnable {
	final TidalTracksFragment owner;
	FavoriteIconTask(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}

	@Override
	public final void run() {
		// The heart icon mirrors isLoading: selected drawable when true, default otherwise.
		if(owner.isLoading) {
			owner.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
		} else {
			owner.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
		}
	}
}
