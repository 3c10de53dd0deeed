/*
 * Click handler for the live page's more button: each click creates a new SearchResultsFragment
 * and swaps it in through IHeartBaseFragment.replaceFragment, using the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;

final class ShowMoreClickListener implements View.OnClickListener {
    ShowMoreClickListener(IHeartLiveFragment fragment) {
        fragment1 = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        IHeartBaseFragment.replaceFragment(fragment1.getActivity(), fragment);
    }

    final IHeartLiveFragment fragment1;
}
