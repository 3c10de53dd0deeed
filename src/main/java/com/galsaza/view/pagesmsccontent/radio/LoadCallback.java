/*
 * Playback result callback that PlaylistLoadListener passes to the radio play manager, keeping a
 * reference back to that listener.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class LoadCallback implements ResultCallback {

    final PlaylistLoadListener listener;

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(Map map) {
    }

    LoadCallback(PlaylistLoadListener playlistloadlistener) {
        listener = playlistloadlistener;
    }
}
