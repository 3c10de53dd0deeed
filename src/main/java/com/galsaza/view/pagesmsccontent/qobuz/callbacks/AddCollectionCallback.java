/*
 * Receives the result of a collection-add request and posts the UI work to the screen's handler. A
 * failure runs AddCollectionFailRunnable and a success runs AddCollectionSuccessRunnable.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AddCollectionCallback implements ListListener {
    final PlaylistAddFragment screen;
    /**
     * Toast text shown by the success runnable.
     */
    final String name;

    AddCollectionCallback(PlaylistAddFragment screen1, String s) {
        super();
        screen = screen1;
        name = s;
    }

    @Override
    public final void onError() {
        screen.handler.post(new AddCollectionFailRunnable(this));
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        // The loaded list is not used; only the fact that the request completed matters.
        screen.handler.post(new AddCollectionSuccessRunnable(this));
    }
}
