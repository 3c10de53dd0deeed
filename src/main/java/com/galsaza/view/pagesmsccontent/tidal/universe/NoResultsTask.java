/*
 * Runs on the fragment's handler when loadTracks finds no further page: it ends the wait message,
 * shows a no-more-results toast and clears the loading state.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoResultsTask implements Runnable {
    final WhatsNewTracksFragment fragment;

    /*package*/ NoResultsTask(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(),
                this.fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
        // loadTracks set loading before deciding there was nothing to fetch, so without this reset
        // every later loadTracks call would return at once.
        this.fragment.loading = false;
        this.fragment.stopLoading();
    }
}
