/*
 * Posted by the genre page with a 250 ms delay. Each run builds a new DeezerAlbumsFragment titled
 * with the selection and see-all strings, gives it the selection chart, and swaps it into
 * deezer_genre_selection.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

final class SelectionRunnable implements Runnable {

	@Override
	public final void run () {
		owner.selectionFragment = new DeezerAlbumsFragment();
		owner.selectionFragment.setTitles(owner.resources.getString(R.string.selection), owner.resources.getString(R.string.see_all));
		owner.selectionFragment.setData(item);
		TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_genre_selection, owner.selectionFragment);
	}

	SelectionRunnable (DeezerGenreDetailFragment f, DeezerItem i) {
		super ();
		owner = f;
		item = i;
	}

	final DeezerGenreDetailFragment owner;
	final DeezerItem item;
}
