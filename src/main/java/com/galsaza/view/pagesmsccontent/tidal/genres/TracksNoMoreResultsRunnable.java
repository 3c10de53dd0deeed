/*
 * Ends a GenreTracksFragment load once the tab is exhausted: it clears the wait message, shows the
 * no-more-results toast, then resets the loading flag and the refresh indicator so that paging can
 * be tried again.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class TracksNoMoreResultsRunnable implements Runnable {

    final GenreTracksFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));

        fragment.loading = false;
        fragment.stopLoading();
    }

    TracksNoMoreResultsRunnable(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
