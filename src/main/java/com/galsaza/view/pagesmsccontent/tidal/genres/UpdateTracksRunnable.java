/*
 * Sets GenreTracksFragment's adapter to the given list and calls notifyDataSetChanged; the tab
 * switch, the page callbacks and the hide event post it to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import java.util.List;

final class UpdateTracksRunnable implements Runnable {

    final List items;
    final GenreTracksFragment fragment;

    @Override
    public final void run() {
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
    }

    UpdateTracksRunnable(GenreTracksFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
