/*
 * Receives the result of the play request made in AddToPlaylistCallback. Both handlers have empty
 * bodies, so neither success nor failure changes anything.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PlaylistAddCallback implements ResultCallback {

    final AddToPlaylistCallback owner;

    PlaylistAddCallback(final AddToPlaylistCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Map results) {
    }

    @Override
    public final void onError(final Throwable error) {
    }
}
