/*
 * Receives the result of a playlist-add request and posts either AddPlaylistFailRunnable or
 * AddPlaylistSuccessRunnable to the screen's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AddPlaylistCallback implements ListListener {
    final PlaylistAddFragment screen;
    /**
     * Text the success runnable shows as a toast.
     */
    final String name;

    AddPlaylistCallback(PlaylistAddFragment screen1, String s) {
        super();
        screen = screen1;
        name = s;
    }

    @Override
    public final void onError() {
        screen.handler.post(new AddPlaylistFailRunnable(this));
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        // Success checks handler for null first. When it is null the result is dropped, so no
        // toast appears and the activity stays open.
        if (screen.handler != null) {
            screen.handler.post(new AddPlaylistSuccessRunnable(this));
        }
    }
}
