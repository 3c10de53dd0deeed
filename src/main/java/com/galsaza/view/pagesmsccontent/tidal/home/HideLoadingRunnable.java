/*
 * Runnable that dismisses the loading message of a TidalTracksFragment; requestTracks posts it
 * with a 20 second delay.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    HideLoadingRunnable(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);
    }

    final TidalTracksFragment childFragment;
}
