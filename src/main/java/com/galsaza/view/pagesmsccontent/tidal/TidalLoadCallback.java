/*
 * First step of the load chain: stores the favourite playlists and requests the user's playlists
 * for mergeCallback; on failure it posts TidalReloadRunnable to the handler.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TidalLoadCallback implements ListCallback {

    TidalLoadCallback(TabTidalMgtActivity tidalAddToPlaylistActivity) {
        activity = tidalAddToPlaylistActivity;

    }

    @Override
    public final void onFailure() {
        if (activity.handler == null)
            return;
        else {
            activity.handler.post(new TidalReloadRunnable(this));
            return;
        }
    }

    @Override
    public final void onSuccess(String favortype, int count, List<TidalMediaItem> results) {   	
        // Stored before the second request starts, so TidalMergeCallback and TidalReloadRunnable
        // can read it; favortype is passed on unchanged.
        activity.playlists = results;
        TidalApi.getUserPlaylists(activity.accountInfo.userId, activity.accountInfo.sessionId,
                favortype, "320x214", activity.mergeCallback);
    }

    final TabTidalMgtActivity activity;
}
