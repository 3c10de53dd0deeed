/*
 * Result listener for the album detail request. It takes the album and its tracks from the first
 * result, refreshes the view, and marks the detail half of the two-part load as done.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongGroup;

import java.util.List;

final class InfoCallback implements ListListener {
    final AlbumDetailFragment fragment;

    InfoCallback(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        // The first entry is cast to SongGroup; its root becomes albumInfo and its children become
        // tracks. A null result, an empty result or a null first entry leaves both unchanged.
        if (values != null && values.size() > 0 && values.get(0) != null) {
            this.fragment.albumInfo = ((SongGroup) values.get(0)).root;
            this.fragment.tracks = ((SongGroup) values.get(0)).children;
            this.fragment.refreshView();
        }
        this.fragment.pendingFavorite = true;
        // The loading message hides only once LoadCallback has also set pendingPlaylist, so
        // whichever request finishes last hides it.
        if (this.fragment.pendingFavorite && this.fragment.pendingPlaylist) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        this.fragment.pendingFavorite = true;
        if (this.fragment.pendingFavorite && this.fragment.pendingPlaylist) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
    }
}
