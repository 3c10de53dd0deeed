/*
 * Routes clicks on the owning DeezerChartsFragment's header buttons. The back button pops the
 * activity's fragment back stack, the more button pushes a new DeezerSearchFragment, and any other
 * view is ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ChartsClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view) {
	    if (view == owner.backButton) {
	        FragmentActivity fragmentactivity = owner.getActivity();
	        // Both the activity and its fragment manager are checked, so a click while no activity
	        // is attached does nothing.
	        if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
	            fragmentactivity.getSupportFragmentManager().popBackStack();
	        return;
	    }
	    if (view == owner.moreButton) {
	        DeezerSearchFragment deezersearchfragment = new DeezerSearchFragment();
	        TrackListFragment.pushFragment(owner.getActivity(), deezersearchfragment);
	        return;
	    } else {
	        return;
	    }
	}

	ChartsClickListener(DeezerChartsFragment deezercharts) {
	    owner = deezercharts;
	}

	final DeezerChartsFragment owner;
}
