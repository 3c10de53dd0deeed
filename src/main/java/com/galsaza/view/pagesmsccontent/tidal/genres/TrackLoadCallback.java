/*
 * Receives an album list for TidalTracksFragment, drops the currently selected album, and stores
 * the rest as albumItems. Like SimilarLoadCallback, it counts each answer in the static
 * contentState and finishes loading once the count reaches contentMode. Failures post
 * TrackLoadCompleteRunnable instead.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TrackLoadCallback implements ListCallback {
    final TidalTracksFragment owner;

    TrackLoadCallback(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Failure still counts toward contentMode; the check and the finishing step then run in
        // TrackLoadCompleteRunnable.
        ++TidalTracksFragment.contentState;
        if (this.owner.handler == null) {
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        } else {
            this.owner.handler.post(new TrackLoadCompleteRunnable(this));
        }

    }

    @Override
    public final void onSuccess(String result, int count, List<TidalMediaItem> items) {
        ++TidalTracksFragment.contentState;
        if (this.owner.handler != null) {
            if (items != null) {
                // Leave out the album that is already shown
                for (int index = 0; index < items.size(); ++index) {
                    TidalMediaItem item = items.get(index);
                    // songId is copied into albumId on each item scanned, up to and including the
                    // match. For example, if item 2 of 5 matches, items 0 to 2 get the new
                    // albumId, item 2 is removed, and items 3 and 4 keep their old value.
                    item.albumId = item.songId;
                    // selectedItem must be set before results arrive, or this comparison throws
                    // NullPointerException.
                    if (item.albumId == this.owner.selectedItem.albumId) {
                        items.remove(item);
                        // Breaking right after remove stops the index loop before it can skip the
                        // element that shifted into the removed slot. Only the first match is
                        // removed.
                        break;
                    }
                }
            }

            // A null list is stored as it is.
            this.owner.albumItems = items;
            if (TidalTracksFragment.contentState >= TidalTracksFragment.contentMode) {
                WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
                this.owner.dismissLoadingIfEmpty();
            }
        }

    }
}
