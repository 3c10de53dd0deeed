/*
 * Handles a page of albums for SimilarAlbumsFragment. On success it posts the refresh-done step,
 * merges non-empty results into albumList, then posts a grid redraw; on error it posts the failure
 * step. All UI changes go through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AlbumLoadListener implements ListListener {
    final SimilarAlbumsFragment fragment;

    AlbumLoadListener(SimilarAlbumsFragment similarAlbumsFragment) {
        this.fragment = similarAlbumsFragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // Posted before the redraw below on the same handler. The refresh therefore completes
        // first, and by then the merge has already finished.
        this.fragment.handler.post(new RefreshDoneRunnable(this));
        // Only non-empty results are kept; they extend an existing list or replace an empty one
        if ((this.fragment.offset != 0 || items != null) && items.size() > 0 && (items != null || items.size() > 0)) {
            // Example: with 20 albums held and 20 arriving, the same list grows to 40. With none
            // held, albumList becomes the incoming list object.
            if (this.fragment.albumList != null && this.fragment.albumList.size() > 0) {
                this.fragment.albumList.addAll(items);
            } else {
                this.fragment.albumList = items;
            }
        }
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new UpdateAlbumsRunnable(this.fragment));
        }
    }

    @Override
    public void onError() {
        this.fragment.handler.post(new RefreshFailedRunnable(this));
    }
}
