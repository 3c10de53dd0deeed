/*
 * Applies one page of search results to the albums screen on the handler's thread by appending
 * them to the shared list and redrawing it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.data.search.ArtistList;
import com.galsaza.model.data.search.SongSummary;

import java.util.ArrayList;
import java.util.List;

final class AlbumsLoadedRunnable implements Runnable {
    final AlbumsLoadCallback owner;
    final List items;

    AlbumsLoadedRunnable(AlbumsLoadCallback cb, List list) {
        this.owner = cb;
        this.items = list;
    }

    @Override
    public final void run() {
        owner.owner.listView.onRefreshComplete();
        if (items != null) {
            // Only the first element is read, and it must be an ArtistList. New results are
            // appended rather than swapped in: 20 held plus 20 loaded gives 40, so the next pull
            // sends offset 40.
            List<SongSummary> resultList = ((ArtistList) items.get(0)).artists;
            if (owner.owner.albums == null) {
                owner.owner.albums = new ArrayList<>();
            }

            if (resultList != null && resultList.size() > 0) {
                owner.owner.albums.addAll(resultList);
            }
        }

        // The empty state shows only when no page has yet returned any item, including when items
        // is null on the first load.
        if (owner.owner.albums == null || owner.owner.albums.size() == 0) {
            owner.owner.showEmptyState(true);
        } else {
            owner.owner.showEmptyState(false);
            owner.owner.adapter.setItems(owner.owner.albums);
            owner.owner.adapter.notifyDataSetChanged();
        }
    }
}
