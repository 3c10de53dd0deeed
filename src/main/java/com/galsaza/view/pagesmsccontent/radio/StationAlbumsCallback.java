/*
 * Receives the track list for StationDetailFragment. It removes the entry that matches the current
 * station's albumId, stores the rest in tracks and counts the response in the static pageSubMode.
 * Once the count reaches pageMode, it hides the loading message and recomputes the empty state.
 * Failures count too and post TrackListFinishRunnable when a handler exists.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class StationAlbumsCallback implements ListCallback {
    final StationDetailFragment outer;

    StationAlbumsCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(String tag, int total, List<TidalMediaItem> items) {
        StationDetailFragment.pageSubMode++;
        if (outer.handler != null) {
            // A null list skips the filtering and is stored as null in tracks.
            if (items != null) {
                // drop the item that is already shown on this page
                for (int i = 0; i < items.size(); i++) {
                    TidalMediaItem item = items.get(i);
                    // Copies songId into albumId for each visited item. Items after a match are
                    // not visited, so their albumId keeps its earlier value.
                    item.albumId = item.songId;
                    if (item.albumId == outer.station.albumId) {
                        // The break right after remove stops the loop before it reads the shifted
                        // list; for example, with 4 items and a match at index 1, items 0 and 1
                        // are visited and 3 items remain.
                        items.remove(item);
                        break;
                    }
                }
            }
            outer.tracks = items;
            // Only the last response to arrive passes this check and finishes the page.
            if (StationDetailFragment.pageSubMode >= StationDetailFragment.pageMode) {
                WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
                outer.updateEmptyState();
            }
        }
    }

    @Override
    public final void onFailure() {
        StationDetailFragment.pageSubMode++;
        // With no handler, the loading message is hidden at once, whatever the count.
        if (outer.handler == null) {
            WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
        } else {
            outer.handler.post(new TrackListFinishRunnable(this));
        }
    }
}
