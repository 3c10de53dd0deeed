/*
 * Handles the back and more buttons of RadioFragment, matching the clicked view by identity. Back
 * selects the first tab of a MusicContentPagersActivity host, or finishes any other activity. More
 * adds a RadioSearchFragment to R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;

final class RadioClickListener
	implements View.OnClickListener {

    final RadioFragment fragment;
	
	RadioClickListener(RadioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// A view that is neither button falls through both checks and is ignored.
		if (v == fragment.backButton) {
    		if( fragment.getActivity() instanceof MusicContentPagersActivity ) {
            	((MusicContentPagersActivity)fragment.getActivity()).selectTab(0);	
            } else {
            	fragment.getActivity().finish();
            }
    	} 
    	else if (v == fragment.moreButton) {
    		RadioSearchFragment searchFragMent = new RadioSearchFragment();
    		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragMent, true);  
    		fragment.getActivity();
    	}
	}
}
