/*
 * Clears the loading message for the track list; loadTracks posts it 20000 ms after each request
 * as a fallback in case no callback clears it.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

final class HideTrackLoadingRunnable implements Runnable {
    final TrackListFragment fragment;

    HideTrackLoadingRunnable(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
