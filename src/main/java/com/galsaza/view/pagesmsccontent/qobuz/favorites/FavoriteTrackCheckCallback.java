/*
 * Result listener for the favorites check on the favorite tracks page. While the fragment is
 * loaded, it posts either the list check or the failure task to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FavoriteTrackCheckCallback implements ListListener {
    final FavoriteTracksFragment fragment;

    FavoriteTrackCheckCallback(FavoriteTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        // Both outcomes are dropped once loaded is false, so nothing reopens the options after
        // that point.
        if (this.fragment.loaded) {
            this.fragment.handler.post(new FavoriteTrackCheckTask(this, values));
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        if (this.fragment.loaded) {
            this.fragment.handler.post(new FavoriteTrackCheckFailedTask(this));
        }
    }
}
