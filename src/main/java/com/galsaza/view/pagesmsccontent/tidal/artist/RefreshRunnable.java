/*
 * Runs on the handler's thread to finish any pull-to-refresh animation and show the given track
 * list, replacing whatever the adapter held before.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class RefreshRunnable implements Runnable {
    final TidalTrackListFragment fragment;
    final List<TidalMediaItem> items;

    RefreshRunnable(TidalTrackListFragment fragment, List<TidalMediaItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
    }
}
