/*
 * Runnable that calls showMessageOnUi with the owning TidalTracksFragment's activity, false and a
 * null message.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {
    final TidalTracksFragment owner;

    DismissLoadingRunnable(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
