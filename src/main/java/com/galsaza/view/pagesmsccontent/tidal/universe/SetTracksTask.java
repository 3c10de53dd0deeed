/*
 * Posted through the fragment's handler to replace the adapter's items with the given list and
 * notify the adapter so the list view redraws.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import java.util.List;

final class SetTracksTask implements Runnable {
    final WhatsNewTracksFragment fragment;
    final List tracks;

    /*package*/ SetTracksTask(WhatsNewTracksFragment fragment, List tracks) {
        this.fragment = fragment;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        fragment.adapter.setItems(tracks);
        fragment.adapter.notifyDataSetChanged();
    }
}
