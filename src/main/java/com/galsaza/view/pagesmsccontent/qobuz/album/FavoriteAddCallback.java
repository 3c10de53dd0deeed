/*
 * Result listener for adding a favorite. A loaded result publishes a RELOAD event on the shared
 * state bus, and errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;

import java.util.List;

final class FavoriteAddCallback implements ListListener {
    final AlbumDetailFragment fragment;

    FavoriteAddCallback(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        // Published directly rather than posted through the fragment's handler; in
        // AlbumsFragment.update a RELOAD event triggers loadAlbums.
        StateEvent event = new StateEvent(PlaybackType.RELOAD);
        StateBus.getInstance().publish(event);
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
    }
}
