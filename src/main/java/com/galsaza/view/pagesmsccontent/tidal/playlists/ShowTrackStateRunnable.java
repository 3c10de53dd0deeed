/*
 * Runs on the track handler after a failed request. It hides the loading message and, when the
 * adapter exists, shows the empty view if the adapter holds null or zero items and hides it
 * otherwise, so tracks already shown stay visible.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

final class ShowTrackStateRunnable implements Runnable {
    final TrackLoadCallback callback;

    ShowTrackStateRunnable(TrackLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        if (callback.fragment.trackAdapter != null) {
            if (callback.fragment.trackAdapter.getItems() == null || callback.fragment.trackAdapter.getItems().size() <= 0) {
                callback.fragment.updateEmptyView(true);
            } else {
                callback.fragment.updateEmptyView(false);
            }
        }
    }
}
