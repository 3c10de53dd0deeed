/*
 * Result listener for the artist's other albums. It hands the list to postAlbumList and marks the
 * album-list half of the load as done. It hides the loading message once the detail half has also
 * finished.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class LoadCallback implements ListListener {
    final AlbumDetailFragment fragment;

    LoadCallback(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        AlbumDetailFragment.postAlbumList(this.fragment, values);
        this.fragment.pendingPlaylist = true;
        if (this.fragment.pendingFavorite && this.fragment.pendingPlaylist) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        // An error still counts as done, so a failed request does not hold the loading message
        // open; the check runs in LoadDoneTask on the handler.
        this.fragment.pendingPlaylist = true;
        this.fragment.handler.post(new LoadDoneTask(this));
    }
}
