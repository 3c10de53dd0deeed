/*
 * Opens a new SearchResultsFragment in place of the live radio page when the more button is
 * tapped, building a fresh search fragment on every tap.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;

final class MoreButtonClickListener
        implements View.OnClickListener {
    final LiveRadioFragment fragment;

    MoreButtonClickListener(LiveRadioFragment liveRadioFragment) {
        fragment = liveRadioFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchResultsFragment searchFragment = new SearchResultsFragment();
        IHeartBaseFragment.replaceFragment(fragment.getActivity(), searchFragment);
    }
}
