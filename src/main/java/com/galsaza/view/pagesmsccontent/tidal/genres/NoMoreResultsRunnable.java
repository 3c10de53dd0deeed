/*
 * Ends a TidalTabsFragment load that found no more pages: it clears the wait message, shows a
 * no-more-results toast from the fragment's resources, then resets loading and the refresh
 * indicator so another request can start.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable implements Runnable {

    final TidalTabsFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));

        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();
    }

    NoMoreResultsRunnable(TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
}
