/*
 * Handles the answer to the featured-categories request. On success it stores the list in
 * featuredItems, hides the empty state and starts loadRisingLists with the same list, which leads
 * to the section requests. On failure, or when the list is null or empty, it calls showMessageOnUi
 * (failure only) and shows the empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.List;

/**
 * Rising categories result. Work that touches views is posted to the fragment's handler.
 */
final class TrackListCallback implements DetailCallback {

    final TidalUniverseFragment fragment;

    TrackListCallback(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // Without a handler, only the message is shown; the empty state and the stored lists are
        // left untouched.
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            return;
        }
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                fragment.showEmptyState(true);
            }
        });
    }

    @Override
    public final void onSuccess(final List<PlaybackInfo> list) {
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            return;
        }
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty result shows the empty state and keeps the previous categories.
                if (list == null || list.size() <= 0) {
                    fragment.showEmptyState(true);
                    return;
                }
                fragment.showEmptyState(false);
                fragment.featuredItems = list;
                // The list passed here is the one just stored in featuredItems.
                TidalUniverseFragment.loadRisingLists(fragment, list);
            }
        });
    }
}
