/*
 * Routes clicks on PlaylistsFragment's back, more and create-playlist views. Back pops the back
 * stack, more pushes a new RhapsodySearchFragment, and create opens the name dialog.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class PlaylistsClickListener implements android.view.View.OnClickListener {
	final PlaylistsFragment owner;

	PlaylistsClickListener(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		if (view == owner.backButton) {
			FragmentActivity activity = owner.getActivity();
			// Skipped while the fragment has no activity, because getActivity then returns null.
			if ((activity == null) || (activity.getSupportFragmentManager() == null)) {
				return;
			}
			activity.getSupportFragmentManager().popBackStack();
		} else if (view == owner.moreButton) {
			RhapsodySearchFragment searchFragment = new RhapsodySearchFragment();
			RhapsodyContentFragment.pushFragment(owner.getActivity(), searchFragment);
		} else if (view == owner.createPlaylistView) {
			PlaylistsFragment.showCreatePlaylistDialog(owner);
		}
	}
}
