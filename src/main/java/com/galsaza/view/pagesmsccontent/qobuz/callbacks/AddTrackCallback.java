/*
 * Receives the result of a request to add a track. It posts AddTrackFailRunnable on error or
 * AddTrackSuccessRunnable on success to the screen's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AddTrackCallback implements ListListener {
    final PlaylistAddFragment screen;
    /**
     * Feedback text shown as a toast once the add succeeds.
     */
    final String name;

    AddTrackCallback(PlaylistAddFragment screen1, String s) {
        super();
        screen = screen1;
        name = s;
    }

    @Override
    public final void onError() {
        screen.handler.post(new AddTrackFailRunnable(this));
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        // The returned list is ignored; only completion is signalled.
        screen.handler.post(new AddTrackSuccessRunnable(this));
    }
}
