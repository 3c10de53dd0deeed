/*
 * Does the same work as SetTracksTask: run on a handler, it replaces the adapter's items with the
 * given list and notifies the adapter so the list view redraws.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import java.util.List;

/**
 * Refresh tracks list.
 */
/*package*/ final class TrackListRefresher implements Runnable {
    final WhatsNewTracksFragment fragment;
    final List tracks;

    /*package*/ TrackListRefresher(WhatsNewTracksFragment fragment, List tracks) {
        this.fragment = fragment;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        fragment.adapter.setItems(tracks);
        fragment.adapter.notifyDataSetChanged();
    }
}
