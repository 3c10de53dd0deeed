/*
 * First step of the tab-0 playlist load. On success it stores the list as the fragment's
 * playlistItems and then requests the user's own playlists, whose result goes to the fragment's
 * artistCallback. On failure it posts a MergeAndShowTask to show whatever is stored.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TidalLoadListener implements ListCallback {
    final TidalMyMusicFragment fragment;

    TidalLoadListener(TidalMyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // Failures on other tabs, or when the fragment has no handler, are ignored.
        if (this.fragment.tabIndex == 0 && this.fragment.handler != null) {
            this.fragment.handler.post(new MergeAndShowTask(this));
        }

    }

    @Override
    public final void onSuccess(String type, int total, List<TidalMediaItem> items) {
        // A result that arrives after the user has left tab 0 is dropped, and the user playlist
        // request is not made.
        if (this.fragment.tabIndex == 0) {
            this.fragment.playlistItems = items;
            // Chain the user's own playlists request once the first list has arrived
            TidalApi.getUserPlaylists(this.fragment.account.userId, this.fragment.account.sessionId, type, "320x214", this.fragment.artistCallback);
        }

    }
}
