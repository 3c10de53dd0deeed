/*
 * Receives the result of a Tidal favorite request and posts it to the owner's Handler, so the UI
 * work runs on that handler's thread. Each task clears the wait message and shows a toast.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Handler;

import com.galsaza.action.tidal.FavoriteCallback;

final class TidalCallback implements FavoriteCallback {

    final SongOptionsFragment owner;
    
    TidalCallback(SongOptionsFragment owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onSuccess(String url) {
        // If the owner has no handler, the result is dropped and the wait message is left to the
        // delayed HideLoadingTask.
        if (owner.handler != null) {
            final Handler tmp = owner.handler;
            tmp.post(new TidalSuccessTask(this));
        }
    }

    @Override
    public final void onFailure() {
        // The failure toast uses a fixed message.
        if (owner.handler != null) {
            final Handler tmp = owner.handler;
            tmp.post(new TidalFailureTask(this));
        }
    }
    
}
