package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of the featured page (all posts / staff picks tabs): returns to the previous page.
 */
final class TabClickListener
  implements android.view.View.OnClickListener {

  TabClickListener(RhapsodyFeaturedFragment rhapsodyfeaturedfragment) {
    super();
    fragment = rhapsodyfeaturedfragment;
  }

  @Override
  public final void onClick(View view) {
    if (view == fragment.backButton) {
    	FragmentActivity activity = fragment.getActivity();
    	if(activity==null) return;
        if(activity.getSupportFragmentManager()==null) return;
        activity.getSupportFragmentManager().popBackStack();
    }
  }

  final RhapsodyFeaturedFragment fragment;
}
