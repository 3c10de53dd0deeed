/*
 * Ends a track load that has nothing more to fetch. It hides the loading message, shows the
 * no-more-results toast, clears the loading flag so loadTracks accepts the next call, and calls
 * stopLoading.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable implements Runnable {
    final TrackListFragment fragment;

    NoMoreResultsRunnable(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(),
                fragment.resources
                        .getString(R.string.msg_ttpod_search_no_more_results));
        fragment.loading = false;
        fragment.stopLoading();
    }
}
