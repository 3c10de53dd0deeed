/*
 * Header click handler for TidalAlbumsFragment that works the same way as the one for the tracks
 * screen. Back pops the fragment back stack when an activity and fragment manager exist. More adds
 * a TidalSearchFragment to the R.id.vfrag container, and other views are ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class HeaderClickListener implements View.OnClickListener {
	HeaderClickListener(TidalAlbumsFragment fragment) {
		childFragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (view == childFragment.backButton) {

			FragmentActivity fragmentActivity = childFragment.getActivity();
			if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
				fragmentActivity.getSupportFragmentManager().popBackStack();

			}

		} else if (view == childFragment.moreButton) {
			TidalSearchFragment seachFragment = new TidalSearchFragment();
			FragmentNavigator.addFragment(childFragment.getActivity(), R.id.vfrag, seachFragment, true);

			childFragment.getActivity();
		}
	}

	final TidalAlbumsFragment childFragment;
}
