/*
 * Runnable that puts a captured song list into the album fragment's SongSearchAdapter, redraws it
 * and then calls reloadItems; with a null adapter it does nothing.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.listing.adapter.SongSearchAdapter;

import java.util.List;

final class AdapterRefreshRunnable implements Runnable {
    final AlbumDetailFragment owner;
    final List items;

    AdapterRefreshRunnable(AlbumDetailFragment albumdetailfragment, List list) {
        owner = albumdetailfragment;
        items = list;
    }

    @Override
    public final void run() {
        SongSearchAdapter songsearchadapter = owner.getListAdapter();
        if (songsearchadapter != null) {
            songsearchadapter.setSongs(items);
            songsearchadapter.notifyDataSetChanged();
            // reloadItems runs only after the adapter already holds the new list.
            owner.reloadItems();
        }
    }
}
