/*
 * On a pull from the end of the playlist grid, sets pageOffset to the count of loaded items and
 * fetches the next page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.GridView;

import com.pulltorefresh.library.view.t;

final class PlaylistRefreshListener implements t<GridView> {

    final QobuzPlaylistFragment fragment;

    PlaylistRefreshListener(QobuzPlaylistFragment qobuzplaylistfragment) {
        fragment = qobuzplaylistfragment;
    }

    @Override
    public final void onRefresh() {
        // With 40 playlists loaded the fetch starts at 40; with items null the offset stays as it
        // was.
        if (fragment.items != null)
            fragment.pageOffset = fragment.items.size();
        fragment.loadData();
    }
}
