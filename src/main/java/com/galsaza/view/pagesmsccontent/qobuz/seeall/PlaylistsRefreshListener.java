/*
 * Handles a pull at the end of the playlists list by asking for the next page, starting after the
 * entries already held.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class PlaylistsRefreshListener implements s<ListView> {
    final SeeAllPlaylistFragment owner;

    PlaylistsRefreshListener(SeeAllPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // continue loading after the items already shown
        if (owner.playlists != null) {
            // For example, with 25 playlists held the request starts at offset 25. While playlists
            // is null the offset keeps its last value, which is 0 at first.
            owner.offset = owner.playlists.size();
        }

        // The callback hides this message again once results arrive.
        WAApplication.instance.showMessageOnUi(owner.getActivity(),
                        true,
                        owner.resources.getString(R.string.loading));
        CatalogJsonParser.searchPlaylists(owner.title, owner.offset, owner.loadCallback);
    }
}
