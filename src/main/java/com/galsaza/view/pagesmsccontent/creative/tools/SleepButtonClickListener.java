/*
 * Shared click handler for the timer screen's header. It tells the two buttons apart by identity:
 * back finishes the host activity, and more pushes a new add-timer fragment into the vfrag
 * container. Any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SleepButtonClickListener implements View.OnClickListener {

	final SleepTimeFragment owner;
	SleepButtonClickListener(SleepTimeFragment sleeptimefragment) {
		owner=sleeptimefragment;
	}
	
	@Override
	public void onClick(View v) {
		if(v ==owner.backButton) {
			owner.getActivity().finish();
		} else if(v==owner.moreButton) {
			AddSleepTimeFragment addFragment = new AddSleepTimeFragment();
			FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, addFragment, true);
		}
	}
}
