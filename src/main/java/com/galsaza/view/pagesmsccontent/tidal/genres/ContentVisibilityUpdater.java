/*
 * Shows or hides the album grid and the track list according to the two flags from
 * dismissLoadingIfEmpty. A section that is shown gets its adapter loaded with the fragment's
 * current albumItems or trackItems.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.view.View;

final class ContentVisibilityUpdater implements Runnable {
    final TidalTracksFragment fragment;
    final boolean hideAlbums;
    final boolean hideTrackList;

    ContentVisibilityUpdater(TidalTracksFragment fragment, boolean hideAlbums, boolean hideTrackList) {
        this.fragment = fragment;
        this.hideAlbums = hideAlbums;
        this.hideTrackList = hideTrackList;
    }

    @Override
    public final void run() {
        if (hideAlbums) {
            this.fragment.albumsContainer.setVisibility(View.GONE);
        } else {
            this.fragment.albumsContainer.setVisibility(View.VISIBLE);
            this.fragment.albumAdapter.setItems(this.fragment.albumItems);
            this.fragment.albumAdapter.notifyDataSetChanged();
        }

        // A hidden track list returns early. Otherwise refreshPlayState runs after the new tracks
        // are set, so the play button and rows match the loaded list.
        if (this.hideTrackList) {
            this.fragment.trackList.setVisibility(View.GONE);
            return;
        }

        this.fragment.trackList.setVisibility(View.VISIBLE);
        this.fragment.trackAdapter.setItems(this.fragment.trackItems);
        this.fragment.trackAdapter.notifyDataSetChanged();
        this.fragment.refreshPlayState();
    }
}
