/*
 * Runnable that calls showMessageOnUi with the owning TidalTracksFragment's activity, false and a
 * null message.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class ClearLoadingRunnable implements Runnable {
    final TidalTracksFragment owner;

    ClearLoadingRunnable(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
