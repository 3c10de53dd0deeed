/*
 * Receives the result of a list load for SeeAllArtistsFragment and passes it to the fragment's
 * handler. On error it posts ReloadAlbumsRunnable; on success it posts UpdateResultRunnable with
 * the loaded items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ArtistsLoadCallback implements ListListener {
    final SeeAllArtistsFragment fragment;

    ArtistsLoadCallback(SeeAllArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        fragment.handler.post(new ReloadAlbumsRunnable(this));
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // The loading message is hidden before the null check, so it closes even when no update is
        // posted.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        if (fragment.handler != null && fragment.adapter != null) {
            fragment.handler.post(new UpdateResultRunnable(this, items));
        }
    }
}
