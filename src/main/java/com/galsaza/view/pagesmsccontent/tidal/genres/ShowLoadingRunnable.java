package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class ShowLoadingRunnable implements Runnable {
    final TidalTracksFragment owner;

    ShowLoadingRunnable(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs the same showMessageOnUi call with false and no message, with no state check.
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
