package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Merges one loaded page into the list of the stations fragment reached through owner.owner, then
 * redraws it.
 */
final class PlaylistAppendTask implements Runnable {
    final StationsLoadCallback owner;
    final List items;

    PlaylistAppendTask(StationsLoadCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // A null or empty page ends paging; hasMore turns false and the current list is kept. The
        // empty state shows only when no items are listed.
        if (this.items == null || this.items.size() <= 0) {
            this.owner.owner.setRefreshing(this.owner.owner.items == null || this.owner.owner.items.size() <= 0);
            this.owner.owner.hasMore = false;
            return;
        }

        this.owner.owner.setRefreshing(false);
        this.owner.owner.hasMore = true;
        // The first page becomes the list itself, and later pages are appended to it.
        if (this.owner.owner.items == null) {
            this.owner.owner.items = this.items;
        } else {
            this.owner.owner.items.addAll(this.items);
        }

        this.owner.owner.stationAdapter.setStations(this.owner.owner.items);
        this.owner.owner.stationAdapter.notifyDataSetChanged();

        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    }
}
