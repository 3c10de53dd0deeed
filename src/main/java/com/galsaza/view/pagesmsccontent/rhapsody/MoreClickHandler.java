/*
 * Clicks on the search results header are matched to the fragment's buttons by identity. The back
 * button pops the activity's fragment back stack, and the more button pushes a new search page. A
 * click on any other view does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Header clicks of the search results page: back returns to the previous page, more opens the
 * search page.
 */
final class MoreClickHandler
  implements android.view.View.OnClickListener {

  MoreClickHandler(RhapsodyMoreFragment rhapsodymorefragment) {
    super();
    fragment = rhapsodymorefragment;
  }

  @Override
  public final void onClick(View view) {
    if (view == fragment.backButton) {
    	FragmentActivity activity = fragment.getActivity();
    	// When the fragment is detached it has no activity, so the click is dropped instead of
    	// popping the stack.
    	if(activity==null) return;
        if(activity.getSupportFragmentManager()==null) return;
        activity.getSupportFragmentManager().popBackStack();
    } else if (view == fragment.moreButton) {
      RhapsodySearchFragment rhapsodysearchfragment = new RhapsodySearchFragment();
      RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodysearchfragment);
    }
  }

  final RhapsodyMoreFragment fragment;
}
