package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * Callback for add-to-collection asynchronous operation.
 */
final class FavoriteResultCallback implements ListListener {
    final SeeArtistFragment fragment;

    /**
     * Creates a new FavoriteResultCallback bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    FavoriteResultCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The returned items are never read. Only the fact that the request succeeded decides which
     * toast appears.
     */
    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // Toasts are posted to the fragment's handler so they run on its thread. With no handler,
        // the outcome is dropped silently.
        if (fragment.handler != null) {
            fragment.handler.post(new ShowAddedToastTask(this));
        }
    }

    @Override
    public void onError() {
        if (fragment.handler != null) {
            fragment.handler.post(new ShowCollectFailedToastTask(this));
        }
    }
}
