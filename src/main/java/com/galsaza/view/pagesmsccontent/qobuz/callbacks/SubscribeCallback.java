/*
 * Receives the result of a subscribe request for the detail fragment's playlist and posts a
 * confirmation toast to uiHandler on success.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class SubscribeCallback implements ListListener {
    final QobuzPlaylistDetailFragment fragment;

    SubscribeCallback(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        // The loaded list is unused; success only triggers the toast on the UI handler.
        fragment.uiHandler.post(new SubscribeToastRunnable(this));
    }
}
