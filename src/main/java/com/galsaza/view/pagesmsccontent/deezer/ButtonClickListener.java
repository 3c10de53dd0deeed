/*
 * Click handler for the my-mixes fragment's header buttons. The back button pops the activity's
 * fragment back stack, and the more button opens a new search fragment through
 * TrackListFragment.pushFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
	final DeezerMyMixesFragment fragment;
	
	ButtonClickListener(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if (v == fragment.backButton) {
			FragmentActivity activity = fragment.getActivity();
			// The call returns without doing anything when the fragment is detached or has no
			// fragment manager, so a late click is ignored.
			if (activity == null || activity.getSupportFragmentManager() == null) {
				return;
			}
			activity.getSupportFragmentManager().popBackStack();
		} else if (v == fragment.moreButton) {
			// This local variable shadows the field, so the owning fragment is reached as
			// this.fragment below.
			DeezerSearchFragment fragment = new DeezerSearchFragment();
			
			TrackListFragment.pushFragment(this.fragment.getActivity(), fragment);
		}
	}
}
