/*
 * Runnable that builds a "top tracks" TracksFragment for one genre entry, with a "see all" header
 * label, and places it in the deezer_genre_tracks container of the detail page.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.deezer.DeezerItem;

final class GenreTracksTask implements Runnable {
    final DeezerItem genreEntry;
    final DeezerGenreDetailFragment fragment;

    GenreTracksTask(DeezerGenreDetailFragment detailFragment, DeezerItem entry) {
        fragment = detailFragment;
        genreEntry = entry;
    }

    @Override
    public final void run() {
        // Each run stores a new TracksFragment on the detail fragment and replaces the one it
        // referenced before.
        fragment.tracksFragment = new TracksFragment();
        fragment.tracksFragment.setHeaders(
                fragment.resources.getString(R.string.top_tracks),
                fragment.resources.getString(R.string.see_all));
        fragment.tracksFragment.setPlaylist(genreEntry);
        TrackListFragment.replaceFragment(fragment.getActivity(), R.id.deezer_genre_tracks,
                fragment.tracksFragment);
    }
}
