/*
 * Builds a new top albums page for a genre entry, stores it on the owner fragment and swaps it
 * into the owner's genre albums slot of the activity's layout.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

final class GenreAlbumsRunnable implements Runnable {

	@Override
	public final void run () {
		// Every run makes a fresh page, replacing the one stored on the owner earlier.
		owner.albumsFragment = new DeezerAlbumsFragment();
		owner.albumsFragment.setTitles(owner.resources.getString(R.string.top_albums), owner.resources.getString(R.string.see_all));
		owner.albumsFragment.setData(item);
		TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_genre_albums, owner.albumsFragment);
	}

	GenreAlbumsRunnable (DeezerGenreDetailFragment f, DeezerItem i) {
		super ();
		owner = f;
		item = i;
	}

	final DeezerGenreDetailFragment owner;
	final DeezerItem item;
}
