/*
 * Handles a page of similar artists for a SimilarArtistFragment. On success it posts the
 * refresh-finished step through the owner's handler, merges the non-empty items into the owner's
 * artists list, then redraws the grid. On error it posts the failure step instead.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ArtistListListener implements ListListener {
    final SimilarArtistFragment owner;

    ArtistListListener(SimilarArtistFragment gridFragment) {
        this.owner = gridFragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // This is posted before the merge below. The merge and the redraw therefore finish inside
        // this callback, before the queued refresh-done step runs.
        this.owner.handler.post(new RefreshDoneRunnable(this));
        // Only non-empty results are kept; they extend an existing list or replace an empty one
        if ((this.owner.page != 0 || items != null) && items.size() > 0 && (items != null || items.size() > 0)) {
            // Example: with 30 artists held and 30 arriving, the same list grows to 60. With none
            // held, artists becomes the incoming list object.
            if (this.owner.artists != null && this.owner.artists.size() > 0) {
                this.owner.artists.addAll(items);
            } else {
                this.owner.artists = items;
            }
        }
        // This runs directly rather than being posted, so the adapter update happens on whichever
        // thread delivered this callback.
        new UpdateListRunnable(this.owner).run();
    }

    @Override
    public void onError() {
        this.owner.handler.post(new RefreshFailedRunnable(this));
    }
}
