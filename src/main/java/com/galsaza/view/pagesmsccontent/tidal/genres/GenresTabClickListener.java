/*
 * Click listener for the genres screen's header: back pops the activity's fragment back stack when
 * the activity and its fragment manager exist, more adds a new TidalSearchFragment into the vfrag
 * container, and other views are ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class GenresTabClickListener
	implements android.view.View.OnClickListener
{

	GenresTabClickListener(GenresFragment genresfragment)
	{
		host = genresfragment;
	}

	@Override
	public final void onClick(View view)
	{
		if (view == host.backButton)
		{
			FragmentActivity fragmentactivity = host.getActivity();
			// getActivity is null once the fragment is detached, so a late click does nothing.
			if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
				fragmentactivity.getSupportFragmentManager().popBackStack();
		} else
		if (view == host.moreButton)
		{
			TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
			FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, tidalsearchfragment, true);
			host.getActivity();
			return;
		}
	}

	final GenresFragment host;
}
