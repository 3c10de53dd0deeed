/*
 * Hides the wait message; onActivityCreated schedules it 20 seconds after showing that message.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class LoadingDismisser implements Runnable {
    final TidalTracksFragment fragment;

    LoadingDismisser(TidalTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
