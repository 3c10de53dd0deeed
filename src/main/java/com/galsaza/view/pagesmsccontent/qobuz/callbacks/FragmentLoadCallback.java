/*
 * Receives the list that decides the detail fragment's isFavorite flag. While loaded is true it
 * posts FailureRunnable on error or ApplyListRunnable with the songs to uiHandler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FragmentLoadCallback implements ListListener {
    final QobuzPlaylistDetailFragment fragment;

    FragmentLoadCallback(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        // DismissDialogListener and ItemPickListener clear loaded, so once the dialog is closed a
        // late error is dropped.
        if (fragment.loaded) {
            fragment.uiHandler.post(new FailureRunnable(this));
        }
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> songs) {
        if (fragment.loaded) {
            // The same check applies to success, and the songs list is passed on unchanged.
            fragment.uiHandler.post(new ApplyListRunnable(this, songs));
        }
    }
}
