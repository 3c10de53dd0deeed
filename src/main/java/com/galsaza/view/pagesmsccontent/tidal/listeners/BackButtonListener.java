/*
 * Pops the activity's fragment back stack when the search page's back button is clicked. If the
 * fragment is detached, getActivity returns null and the click does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * TidalSearchFragment
 */
final class BackButtonListener implements View.OnClickListener {
	final TidalSearchFragment fragment;

	BackButtonListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = this.fragment.getActivity();
		if (activity != null && activity.getSupportFragmentManager() != null) {
			activity.getSupportFragmentManager().popBackStack();
		}
	}
}
