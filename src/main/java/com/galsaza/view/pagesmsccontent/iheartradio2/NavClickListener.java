package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Serves both the back and more buttons. The clicked view is compared by identity to pick the
 * action.
 */
final class NavClickListener
  implements View.OnClickListener
{
  final HeartRadioDetailFragment owner;

  NavClickListener(HeartRadioDetailFragment paramHeartRadioDetailFragment)
  {
    this.owner = paramHeartRadioDetailFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView == this.owner.backButton)
    {
      FragmentActivity localFragmentActivity = this.owner.getActivity();
      // Back pops the back stack only while attached to an activity; otherwise it does nothing.
      if ((localFragmentActivity != null) && (localFragmentActivity.getSupportFragmentManager() != null))
        localFragmentActivity.getSupportFragmentManager().popBackStack();
    }
    else if (paramView == this.owner.moreButton)
    {
      SearchResultsFragment localSearchResultsFragment = new SearchResultsFragment();
      IHeartBaseFragment.replaceFragment(this.owner.getActivity(), localSearchResultsFragment);
    }
  }
}
