package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back pops the fragment stack, and more opens search.
 */
final class GridClickListener implements android.view.View.OnClickListener {
	final RhapsodyGridFragment owner;

	GridClickListener(RhapsodyGridFragment paramRhapsodyGridFragment) {
		owner = paramRhapsodyGridFragment;
	}
	
	@Override
	public final void onClick(View paramView) {
		// Views are compared by identity.
		if (paramView == this.owner.backButton) {
			FragmentActivity activity = owner.getActivity();
			if ((activity == null) || (activity.getSupportFragmentManager() == null)) {
				return;
			}
			activity.getSupportFragmentManager().popBackStack();
			// Returning here keeps a back tap from reaching the more check.
			return;
		}
		if (paramView == this.owner.moreButton) {
			RhapsodySearchFragment searchFragment = new RhapsodySearchFragment();
			RhapsodyContentFragment.pushFragment(this.owner.getActivity(), searchFragment);
		}
	}
}
