package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

/**
 * Runs 500 ms after binding. Each run builds a new fragment, so the albums section is replaced
 * rather than updated.
 */
final class AlbumsRunnable implements Runnable {

	@Override
	public final void run () {
		owner.albumsFragment = new DeezerAlbumsFragment();
		owner.albumsFragment.setTitles(owner.resources.getString(R.string.top_albums), owner.resources.getString(R.string.see_all));
		owner.albumsFragment.setData(item);
		BaseFragment2.replaceFragment(owner.getActivity(), R.id.deezer_genre_albums, owner.albumsFragment);
	}

	AlbumsRunnable (DeezerGenreDetailFragment f, DeezerItem i) {
		super ();
		owner = f;
		item = i;
	}

	final DeezerGenreDetailFragment owner;
	final DeezerItem item;
}
