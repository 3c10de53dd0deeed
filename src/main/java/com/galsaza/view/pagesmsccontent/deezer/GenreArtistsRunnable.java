/*
 * Builds a new top artists page for a genre entry, stores it on the owner fragment and swaps it
 * into the owner's genre artists slot of the activity's layout.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

final class GenreArtistsRunnable
	implements Runnable
{

	@Override
	public final void run() {
		// Every run makes a fresh page, replacing the one stored on the owner earlier.
		owner.artistsFragment = new DeezerArtistsFragment();
		owner.artistsFragment.setArtistsTitle(owner.resources.getString(R.string.top_artists), owner.resources.getString(R.string.see_all));
		owner.artistsFragment.setCurrentEntry(item);
		TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_genre_artists, owner.artistsFragment);
	}

	GenreArtistsRunnable(DeezerGenreDetailFragment f, DeezerItem i) {
	    super();
	    owner = f;
	    item = i;
	}

    final DeezerGenreDetailFragment owner;
    final DeezerItem item;
}
