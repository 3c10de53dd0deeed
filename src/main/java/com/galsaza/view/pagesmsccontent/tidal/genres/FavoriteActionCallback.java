/*
 * Sends the result of a favorite request to the TidalTracksFragment's handler. Success posts
 * FavoriteAddedRunnable and failure posts FavoriteAddFailedRunnable, so the screen updates run on
 * that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.FavoriteCallback;

final class FavoriteActionCallback implements FavoriteCallback {
    final TidalTracksFragment owner;

    FavoriteActionCallback(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Without a handler the result is dropped, and neither the flag nor the screen changes.
        if (this.owner.handler != null) {
            this.owner.handler.post(new FavoriteAddFailedRunnable(this));
        }

    }

    @Override
    public final void onSuccess(String result) {
        if (this.owner.handler != null) {
            this.owner.handler.post(new FavoriteAddedRunnable(this));
        }

    }
}
