/*
 * One click listener serves both the back and more buttons of CategoryTabsFragment, and tells them
 * apart by view identity.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class BackOrMoreClickListener implements View.OnClickListener {
	final CategoryTabsFragment owner;
	BackOrMoreClickListener(CategoryTabsFragment rf)
	{
		owner = rf;
	}
	
	@Override
	public void onClick(View view) {
		// Back pops the activity's fragment back stack. This is skipped when the fragment is
		// detached and getActivity returns null.
		if (view == owner.backButton) {
			FragmentActivity activity = owner.getActivity();
			if (activity != null && activity.getSupportFragmentManager() != null)
				activity.getSupportFragmentManager().popBackStack();
		} else if (view == owner.moreButton) {
			// More stacks a new search fragment into the vfrag container.
			RadioSearchFragment searchFragment = new RadioSearchFragment();
			FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, searchFragment, true);
			owner.getActivity();
		}
	}
}
