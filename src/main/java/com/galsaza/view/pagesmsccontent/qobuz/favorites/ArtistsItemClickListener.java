/*
 * Opens the artist page for a tapped favorite artist, reading displayedArtists so the position
 * matches the row the adapter shows.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.adapter3.OnArtistClickListener;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

final class ArtistsItemClickListener implements OnArtistClickListener
{
	final ArtistsFragment fragment;

	ArtistsItemClickListener(final ArtistsFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(final int n) {
		final SeeArtistFragment seeArtistFragment = new SeeArtistFragment();
		// Each displayed entry must be a SongSummary, or this cast throws.
		seeArtistFragment.setArtist(SongSummary.toSongInfo((SongSummary)this.fragment.displayedArtists.get(n)));
		BaseChartsFragment.replaceFragment(this.fragment.getActivity(), seeArtistFragment);
	}
}
