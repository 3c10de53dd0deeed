/*
 * Receives search results for the albums screen and moves all UI work onto the fragment's handler
 * through posted runnables.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AlbumsLoadCallback implements ListListener {
    final SeeAllAlbumsFragment owner;

    AlbumsLoadCallback(SeeAllAlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        // On failure nothing is added, and the runnable redraws from whatever pages are already
        // held.
        owner.handler.post(new ShowAlbumsRunnable(this));
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // adapter is only set in setupViews, so results that arrive before the views exist are
        // dropped after the loading message is hidden.
        if (owner.handler == null || owner.adapter == null) {
            return;
        }
        owner.handler.post(new AlbumsLoadedRunnable(this, list));
    }
}
