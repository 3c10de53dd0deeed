/*
 * Category click listener that opens a TidalHomeFragment in the vfrag container for the genres
 * entry at the clicked position, passed through PlaybackInfo.copyOf, ignoring the string argument,
 * so a null genres list throws.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnCategoryClickListener;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class GenresItemClickListener
	implements OnCategoryClickListener
{

	GenresItemClickListener(GenresFragment genresfragment)
	{
		host = genresfragment;
	}

	@Override
	public final void onItemSelected(int i, String s)
	{
		TidalHomeFragment tidalhomefragment = new TidalHomeFragment();
		PlaybackInfo playbackinfo = new PlaybackInfo();
		tidalhomefragment.setGenre(PlaybackInfo.copyOf(host.genres.get(i)));
		FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, tidalhomefragment, true);
		host.getActivity();
	}

	final GenresFragment host;
}
