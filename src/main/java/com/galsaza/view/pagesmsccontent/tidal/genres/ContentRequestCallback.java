/*
 * Receives the favourites list request for TidalTracksFragment and hands the outcome to the
 * fragment's handler. Success posts ContentResultHandler with the items; failure only redraws the
 * heart from the unchanged isFavorite.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ContentRequestCallback implements ListCallback {
    final TidalTracksFragment fragment;

    ContentRequestCallback(TidalTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new FavoriteButtonUpdater(this.fragment));
        }
    }

    @Override
    public final void onSuccess(String requestUrl, int total, List<TidalMediaItem> items) {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new ContentResultHandler(this, items));
        }
    }
}
