/*
 * Gives the fragment's track adapter a new list and notifies it; callers post it to the fragment's
 * handler to show a tab's cached or newly loaded tracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import java.util.List;

final class ListRefreshTask implements Runnable {
    final TidalWhatsNewFragment fragment;
    final List tracks;

    ListRefreshTask(TidalWhatsNewFragment adapter, List list) {
        this.fragment = adapter;
        this.tracks = list;
    }

    @Override
    public final void run() {
        this.fragment.adapter.setItems(this.tracks);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
