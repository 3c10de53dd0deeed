/*
 * Handles header clicks for DeezerGenreDetailFragment. Back pops the activity's fragment back
 * stack when the activity and its manager exist, more pushes a new DeezerSearchFragment, and other
 * views are ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class GenreDetailClickListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View v) {
		if (v == owner.backButton) {
			FragmentActivity fa = owner.getActivity();
		    if ((null != fa) && (null != fa.getSupportFragmentManager())) {
		    	fa.getSupportFragmentManager().popBackStack();
		    }
		}
		else if (v == owner.moreButton) {
			DeezerSearchFragment f = new DeezerSearchFragment();
			TrackListFragment.pushFragment(owner.getActivity(), f);
		}
	}

	GenreDetailClickListener (DeezerGenreDetailFragment f) {
		super ();
		owner = f;
	}

	final DeezerGenreDetailFragment owner;
}
