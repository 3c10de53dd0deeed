/*
 * Receives the result of the backUpQueue call made in createDoubanPlaylist. An error is passed
 * straight to the listener. Success ignores the returned map and starts a new PlaylistPoller
 * thread, which alone decides when the listener gets its result or failure.
 */
package com.galsaza.action.douban;

import com.galsaza.service.MediaCallback;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PlaylistCallback implements ResultCallback {
    final DoubanPlaylistManager owner;
    final PlayQueueController service;
    final MediaCallback listener;

    PlaylistCallback(DoubanPlaylistManager owner, PlayQueueController service, MediaCallback listener) {
        this.owner = owner;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        if(this.listener != null) {
            this.listener.onFailure();
        }

    }

    @Override
    public final void onSuccess(Map map) {
        PlaylistPoller poller = new PlaylistPoller(owner, this.service, this.listener);
        poller.start();
    }
}
