/*
 * Fallback that hides the blocking wait message: loadTracks posts it twenty seconds after starting
 * a request, and finishLoading removes it from the handler before it runs.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    final TidalTrackListFragment fragment;

    HideLoadingRunnable(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
