/*
 * Applies one page of search results to the playlists screen on the handler's thread by appending
 * them to the shared list and redrawing it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.data.search.PlaylistList;
import com.galsaza.model.data.search.Playlist;

import java.util.ArrayList;
import java.util.List;

final class PlaylistsLoadedRunnable implements Runnable {
    final PlaylistsLoadCallback owner;
    final List items;

    PlaylistsLoadedRunnable(PlaylistsLoadCallback cb, List list) {
        this.owner = cb;
        this.items = list;
    }

    @Override
    public final void run() {
        owner.owner.listView.onRefreshComplete();
        if (items != null) {
            // Only the first element is read, and it must be a PlaylistList. New results are
            // appended rather than swapped in: 20 held plus 20 loaded gives 40, so the next pull
            // sends offset 40.
            List<Playlist> resultList = ((PlaylistList) items.get(0)).playlists;
            if (owner.owner.playlists == null) {
                owner.owner.playlists = new ArrayList<>();
            }

            if (resultList != null && resultList.size() > 0) {
                owner.owner.playlists.addAll(resultList);
            }
        }

        // The empty state shows only when no page has yet returned any item, including when items
        // is null on the first load.
        if (owner.owner.playlists == null || owner.owner.playlists.size() == 0) {
            owner.owner.showEmptyState(true);
        } else {
            owner.owner.showEmptyState(false);
            owner.owner.adapter.setItems(owner.owner.playlists);
            owner.owner.adapter.notifyDataSetChanged();
        }
    }
}
