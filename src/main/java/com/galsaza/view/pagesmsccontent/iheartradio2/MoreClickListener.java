/*
 * Opens a new SearchResultsFragment in place of the current page when the podcast detail page's
 * more button is clicked.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;

final class MoreClickListener
  implements View.OnClickListener
{
  final PodcastDetailFragment owner;

  MoreClickListener(PodcastDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    SearchResultsFragment searchFragment = new SearchResultsFragment();
    // The view argument is not used; any click does the same.
    IHeartBaseFragment.replaceFragment(this.owner.getActivity(), searchFragment);
  }
}
