/*
 * Routes clicks on RhapsodyGridFragment's header buttons: back pops the back stack and more opens
 * a new RhapsodySearchFragment. Clicks on other views are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class GridClickListener implements android.view.View.OnClickListener {
	final RhapsodyGridFragment owner;

	GridClickListener(RhapsodyGridFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		if (view == this.owner.backButton) {
			FragmentActivity activity = owner.getActivity();
			// Nothing happens when the fragment has no activity.
			if ((activity == null) || (activity.getSupportFragmentManager() == null)) {
				return;
			}
			activity.getSupportFragmentManager().popBackStack();
			return;
		}
		if (view == this.owner.moreButton) {
			RhapsodySearchFragment searchFragment = new RhapsodySearchFragment();
			RhapsodyContentFragment.pushFragment(this.owner.getActivity(), searchFragment);
		}
	}
}
