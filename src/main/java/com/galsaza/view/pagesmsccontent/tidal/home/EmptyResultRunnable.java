/*
 * Posted task that ends a TidalTracksFragment load which has no more results to fetch. It hides
 * the loading message and the wait dialog, shows a "no more results" toast and clears the loading
 * flag.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class EmptyResultRunnable implements Runnable {
    EmptyResultRunnable(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);
        String string = childFragment.resources.getString(R.string.msg_ttpod_search_no_more_results);
        WAApplication.instance.showToast(childFragment.getActivity(), string);
        // Clearing isLoading lets requestTracks accept a new request; until this runs,
        // requestTracks ignores every call.
        childFragment.isLoading = false;
        childFragment.hideWaitDialog();
    }

    final TidalTracksFragment childFragment;
}
