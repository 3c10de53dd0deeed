/*
 * Receives the result of adding the track to a playlist and posts a runnable to the activity's
 * handler, so the toast and finish run on the main thread. Failure posts TidalAddTimeoutRunnable
 * and success posts TidalAddErrorRunnable; with a null handler, nothing happens.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.FavoriteCallback;

final class TidalAddCallback implements FavoriteCallback {

     TidalAddCallback(TabTidalMgtActivity tidalAddToPlaylistActivity) {
        activity = tidalAddToPlaylistActivity;
    }

    @Override
    public final void onFailure() {
        if (activity.handler == null)
            return;
        else {
            activity.handler.post(new TidalAddTimeoutRunnable(this));
            return;
        }
    }

    @Override
    public final void onSuccess(String playlistId) {
        if (activity.handler == null)
            return;
        else {
            activity.handler.post(new TidalAddErrorRunnable(this));
            return;
        }
    }

    final TabTidalMgtActivity activity;
}
