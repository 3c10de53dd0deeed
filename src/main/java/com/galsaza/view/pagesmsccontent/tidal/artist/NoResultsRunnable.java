/*
 * Ends a load whose tab looks exhausted. It hides the wait message, shows a no-more-results toast,
 * clears the loading flag so later loadTracks calls can start, and stops the pull-to-refresh
 * indicator.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoResultsRunnable implements Runnable {
    final TidalTrackListFragment fragment;

    NoResultsRunnable(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
        fragment.loading = false;
        fragment.stopLoading();
    }
}
