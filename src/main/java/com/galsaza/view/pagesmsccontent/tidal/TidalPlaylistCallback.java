/*
 * Middle step of the add flow. On success it sends the selected item's artistName, the song id of
 * the intent's playlistItem, the selected position, the session id and the returned playlistId to
 * addTracksToPlaylist, with addCallback receiving the result. On failure it posts
 * TidalAddFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.model.tidal.TidalTrackItem;

final class TidalPlaylistCallback implements FavoriteCallback {

    TidalPlaylistCallback(TabTidalMgtActivity tidalAddToPlaylistActivity) {
        activity = tidalAddToPlaylistActivity;
    }

    @Override
    public final void onFailure() {
        if (activity.handler == null)
            return;
        else {
            activity.handler.post(new TidalAddFailedRunnable(this));
            return;
        }
    }

    @Override
    public final void onSuccess(String playlistId) {
        // Concatenating with the empty string turns songId into a String argument.
        TidalApi.addTracksToPlaylist(((TidalTrackItem) activity.selectedItem).artistName, ""
                + activity.playlistItem.songId, activity.selectedPosition,
                activity.accountInfo.sessionId, playlistId, activity.addCallback);
    }

    final TabTidalMgtActivity activity;
}
