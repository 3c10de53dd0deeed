/*
 * Result listener for a pull-to-refresh fetch of favorite tracks. It posts a task that ends the
 * refresh, keeps a non-null result as the source tracks, and reapplies the filter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

final class RefreshCallback implements ListListener {
    final FavoriteTracksFragment fragment;

    RefreshCallback(FavoriteTracksFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> tracks) {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new RefreshDoneTask(this));
            // A null result keeps the previous sourceTracks, so filterFavorites works on the old
            // data.
            if (tracks != null) {
                if (this.fragment.sourceTracks == null) {
                    this.fragment.sourceTracks = new ArrayList();
                }
                this.fragment.sourceTracks = tracks;
            }
            this.fragment.filterFavorites();
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        // On error the refresh still ends, and the existing tracks are filtered again.
        this.fragment.handler.post(new RefreshFailedTask(this));
        this.fragment.filterFavorites();
    }
}
