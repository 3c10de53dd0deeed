/*
 * Posted after a failed album-list request. It finishes loading with showMessageOnUi and
 * dismissLoadingIfEmpty, but only when trackAdapter exists and contentState has reached
 * contentMode.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class TrackLoadCompleteRunnable implements Runnable {
    final TrackLoadCallback owner;

    TrackLoadCompleteRunnable(TrackLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.owner.trackAdapter != null && TidalTracksFragment.contentState >= TidalTracksFragment.contentMode) {
            WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
            this.owner.owner.dismissLoadingIfEmpty();
        }

    }
}
