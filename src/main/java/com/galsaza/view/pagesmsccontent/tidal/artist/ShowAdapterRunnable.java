/*
 * Posted after a failed page load. It hides the wait message and shows the empty view only when
 * the adapter holds no tracks, so tracks from earlier pages stay visible.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ShowAdapterRunnable implements Runnable {
    private final TrackLoadCallback callback;

    ShowAdapterRunnable(TrackLoadCallback trackLoadCallback) {
        callback = trackLoadCallback;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        // With no adapter the empty state is left as it is.
        if (callback.fragment.adapter != null) {
            List<TidalMediaItem> list = callback.fragment.adapter.getItems();
            if (list != null && list.size() > 0) {
                callback.fragment.setEmptyState(false);
            } else {
                callback.fragment.setEmptyState(true);
            }
        }
    }
}
