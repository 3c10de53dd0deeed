/*
 * Handles the list fragment's header buttons, telling them apart by identity against the owner's
 * backButton and moreButton. Back pops the activity's fragment back stack, and more pushes a new
 * DeezerSearchFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

// #setupListeners
final class ArtistListButtonListener implements View.OnClickListener {
		final DeezerArtistListFragment owner;
		@Override
		public final void onClick(View v) {
			if (v == owner.backButton) {
				
				FragmentActivity activity = owner.getActivity();
				// The pop is skipped when the fragment has no activity, since getActivity()
				// returns null once it is detached.
				if (activity != null && activity.getSupportFragmentManager() != null) {
					activity.getSupportFragmentManager().popBackStack();
				}
				
			} else if (v == owner.moreButton) {
				DeezerSearchFragment fragment = new DeezerSearchFragment();
				TrackListFragment.pushFragment(owner.getActivity(), fragment);
			}
		}
	
	ArtistListButtonListener(DeezerArtistListFragment f) {
		this.owner = f;
	}
}
