/*
 * Click listener for the screen's header and player buttons that matches the clicked view by
 * reference against the host's button fields, so only the first match acts.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class TabClickListener
	implements android.view.View.OnClickListener
{

	TabClickListener(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Back and more behave as in the genres screen. A heartButton click does nothing. Preset
		// passes the clicked view on, and play calls togglePlayPause.
		if (view == host.backButton)
		{
			// getActivity is null once the fragment is detached, and both it and the fragment
			// manager are checked, so a late back click does nothing.
			FragmentActivity fragmentactivity = host.getActivity();
			if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
				fragmentactivity.getSupportFragmentManager().popBackStack();
		} else
		if (view == host.moreButton)
		{
			TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
			FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, tidalsearchfragment, true);
			host.getActivity();
		} else
		if (view != host.heartButton)
		{
			// A view matching none of the host's buttons falls through with no effect.
			if (view == host.presetButton)
			{
				host.addToPreset(view);
				return;
			}
			if (view == host.playButton)
			{
				host.togglePlayPause();
				return;
			}
		}
	}

	final TidalMyMusicFragment host;
}
