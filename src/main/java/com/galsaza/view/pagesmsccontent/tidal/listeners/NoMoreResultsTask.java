/*
 * Runnable posted by the search fragment's hideLoading once a search needs no more fetching. It
 * hides the wait message and shows a no-more-results toast, then clears the fragment's loading
 * flag so later searches run again, and stops the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {


    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.searchFragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.searchFragment.getActivity(), this.searchFragment.resources.getString(R.string.msg_ttpod_search_no_more_results));

        this.searchFragment.loading = false;
        this.searchFragment.stopLoading();
    }

    final TidalSearchFragment searchFragment;

    NoMoreResultsTask(TidalSearchFragment fragment) {
        super();
        this.searchFragment = fragment;
    }
}
