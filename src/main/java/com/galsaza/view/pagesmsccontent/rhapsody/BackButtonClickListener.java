package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of the artist biography page: returns to the page it was opened from.
 */
final class BackButtonClickListener
  implements android.view.View.OnClickListener {

  BackButtonClickListener(ArtistBioFragment artistbiofragment) {
    super();
    fragment = artistbiofragment;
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

  final ArtistBioFragment fragment;
}
