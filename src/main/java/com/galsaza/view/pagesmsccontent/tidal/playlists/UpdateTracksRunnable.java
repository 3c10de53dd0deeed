/*
 * Puts the given list into the track adapter and redraws it; it is posted with the accumulated
 * tracks after each page and with the adapter's own items when the page is hidden.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import java.util.List;

final class UpdateTracksRunnable implements Runnable {
    final TrackListFragment fragment;
    final List tracks;

    UpdateTracksRunnable(TrackListFragment fragment, List tracks) {
        this.fragment = fragment;
        this.tracks = tracks;
    }

    @Override
    public void run() {
        fragment.trackAdapter.setItems(tracks);
        fragment.trackAdapter.notifyDataSetChanged();
    }
}
