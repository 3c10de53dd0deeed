/*
 * Dispatches clicks from the main fragment's header buttons and slide menu by comparing the
 * clicked view with that fragment's fields. Back switches a pager host to its first tab and
 * finishes any other host; more opens the search results page; the menu icon shows the slide menu
 * and a tap on the menu layout hides it again.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.annotation.TargetApi;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;
import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

final class MainClickListener implements View.OnClickListener {
    final IHeartMainFragment mainFragment;

    MainClickListener(IHeartMainFragment irhm) {
        this.mainFragment = irhm;
    }

    @Override
    @TargetApi(19)
    public final void onClick(View view) {
        if (view == this.mainFragment.backButton) {
            // Inside the pager activity, back moves to tab 0 instead of closing the activity.
            if (this.mainFragment.getActivity() instanceof MusicContentPagersActivity) {
                ((MusicContentPagersActivity) this.mainFragment.getActivity()).selectTab(0);
            } else {
                this.mainFragment.getActivity().finish();
            }
        } else if (view == this.mainFragment.moreButton) {
            SearchResultsFragment searchFragment = new SearchResultsFragment();
            IHeartBaseFragment.replaceFragment(this.mainFragment.getActivity(), searchFragment);
        } else if (view == this.mainFragment.slideMenuLayout) {
            this.mainFragment.slideMenuLayout.setVisibility(View.GONE);
        } else if (view == this.mainFragment.slideMenuIcon) {
            this.mainFragment.slideMenuLayout.setVisibility(View.VISIBLE);
        }
    }
}
