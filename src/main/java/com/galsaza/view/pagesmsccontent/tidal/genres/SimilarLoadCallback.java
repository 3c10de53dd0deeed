/*
 * Receives the result of the similar-track request for TidalTracksFragment. Every answer, success
 * or failure, increments the shared static contentState. Once that count reaches contentMode,
 * loading is finished with showMessageOnUi and dismissLoadingIfEmpty.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class SimilarLoadCallback implements ListCallback {
    final TidalTracksFragment owner;

    SimilarLoadCallback(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Failures are counted too, so the pending count can still reach contentMode. Without a
        // handler, the message call runs directly on this callback's thread.
        ++TidalTracksFragment.contentState;
        if (this.owner.handler == null) {
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        } else {
            this.owner.handler.post(new SimilarLoadCompleteRunnable(this));
        }

    }

    @Override
    public final void onSuccess(String result, int count, List<TidalMediaItem> items) {
        ++TidalTracksFragment.contentState;
        if (this.owner.handler != null) {
            // The list is stored as trackItems only when handler exists; otherwise the result is
            // discarded. For example, with contentMode 2 and contentState starting at 0, the first
            // answer leaves the count at 1 and finishes nothing.
            this.owner.trackItems = items;
            // Refresh only once every pending request has answered
            if (TidalTracksFragment.contentState >= TidalTracksFragment.contentMode) {
                WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
                this.owner.dismissLoadingIfEmpty();
            }
        }

    }
}
