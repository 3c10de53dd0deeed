/*
 * Result listener for a favorites lookup that posts either the list check or the failure path onto
 * the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FavoritesCallback implements ListListener {
    final AlbumDetailFragment fragment;

    FavoritesCallback(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        // Results arriving after loaded was cleared are dropped; errors are posted regardless and
        // are checked inside the failure task.
        if (this.fragment.loaded) {
            this.fragment.handler.post(new FavoritesListTask(this, values));
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        this.fragment.handler.post(new FavoritesFailedTask(this));
    }
}
