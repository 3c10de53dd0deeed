/*
 * Hands each loaded list to screen.setPlaylists. Errors are ignored, so the screen's playlists
 * keep their previous value.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ResultListCallback implements ListListener {
    final PlaylistAddFragment screen;

    ResultListCallback(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        // Not posted to screen.handler as the add callbacks are, so setPlaylists runs on whichever
        // thread delivers the result.
        screen.setPlaylists(list);
    }
}
