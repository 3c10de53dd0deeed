/*
 * Runs on the genre page's handler after a delay. It builds a fresh PlaylistsFragment for the
 * given playlist chart, gives it the top-playlists and see-all headings, and swaps it into
 * deezer_genre_playlists, replacing the owner's previous reference.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

final class PlaylistsRunnable
	implements Runnable
{

	@Override
	public final void run() {
		owner.playlistsFragment = new PlaylistsFragment();
		owner.playlistsFragment.setHeaders(owner.resources.getString(R.string.top_playlists), owner.resources.getString(R.string.see_all));
		owner.playlistsFragment.setPlaylist(item);
		TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_genre_playlists, owner.playlistsFragment);
	}

	PlaylistsRunnable(DeezerGenreDetailFragment f, DeezerItem i) {
	    super();
	    owner = f;
	    item = i;
	}

    final DeezerGenreDetailFragment owner;
    final DeezerItem item;
}
