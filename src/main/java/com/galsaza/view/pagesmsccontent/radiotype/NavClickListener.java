/*
 * Handles clicks for the fragment's back and more buttons, telling them apart by comparing the
 * clicked view with the fragment's button fields.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class NavClickListener implements View.OnClickListener {
	final RecentlyPlayedFragment fragment;

	@Override
	public final void onClick(View v) {
		if (v == fragment.backButton) {
			FragmentActivity fa = fragment.getActivity();
			// Popping needs an attached activity; when getActivity returns null the click does
			// nothing.
			if (fa != null && fa.getSupportFragmentManager() != null) {
				fa.getSupportFragmentManager().popBackStack();
			}
		} else if (v == fragment.moreButton) {
			RadioSearchFragment fr = new RadioSearchFragment();
			// Opens a RadioSearchFragment in the R.id.vfrag container, with true passed through to
			// FragmentNavigator.
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, fr, true);
			fragment.getActivity();
		}
	}

	NavClickListener(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
