/*
 * Handles the back and more buttons of HeartRadioDetailFragment from one listener, telling them
 * apart by the clicked view.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class NavClickListener
  implements View.OnClickListener
{
  final HeartRadioDetailFragment owner;

  NavClickListener(HeartRadioDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // Views are compared by identity, so clicks from any other view do nothing.
    if (view == this.owner.backButton)
    {
      FragmentActivity activity = this.owner.getActivity();
      // Back pops the fragment back stack only while the fragment is attached to an activity.
      if ((activity != null) && (activity.getSupportFragmentManager() != null))
        activity.getSupportFragmentManager().popBackStack();
    }
    else if (view == this.owner.moreButton)
    {
      SearchResultsFragment searchFragment = new SearchResultsFragment();
      IHeartBaseFragment.replaceFragment(this.owner.getActivity(), searchFragment);
    }
  }
}
