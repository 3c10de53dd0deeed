/*
 * Result callback given to RadioPlayManager.playItem. It ignores both the success and the error
 * outcome and only keeps a reference to PlaylistLoadCallback.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PlaylistSaveCallback implements ResultCallback {
    final PlaylistLoadCallback parent;

    @Override
    public final void onError(final Throwable t) {
    }

    @Override
    public final void onSuccess(final Map map) {
    }

    PlaylistSaveCallback(PlaylistLoadCallback playlistLoadCallback) {
        this.parent = playlistLoadCallback;
    }
}
