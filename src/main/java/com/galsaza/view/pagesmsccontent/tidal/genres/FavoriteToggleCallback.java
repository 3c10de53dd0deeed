/*
 * Sends the result of a favorite-removal request to the TidalTracksFragment's handler. Success
 * posts FavoriteRemovedRunnable and failure posts FavoriteRemoveFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.FavoriteCallback;

final class FavoriteToggleCallback implements FavoriteCallback {
    final TidalTracksFragment owner;

    FavoriteToggleCallback(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // With no handler the outcome is dropped silently, and nothing on screen changes.
        if (this.owner.handler != null) {
            this.owner.handler.post(new FavoriteRemoveFailedRunnable(this));
        }

    }

    @Override
    public final void onSuccess(String result) {
        if (this.owner.handler != null) {
            this.owner.handler.post(new FavoriteRemovedRunnable(this));
        }

    }
}
