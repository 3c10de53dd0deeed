/*
 * Shows or hides the two content areas of StationDetailFragment using flags fixed at construction.
 * A shown albums area gets tracks, and a shown track list gets albums, each followed by
 * notifyDataSetChanged. Showing the track list also refreshes the play state.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

final class StationListVisibilityRunnable implements Runnable {
    final StationDetailFragment outer;
    final boolean hideAlbumsLayout;
    final boolean hideTrackList;
	
    StationListVisibilityRunnable(StationDetailFragment parent, boolean hideAlbums, boolean hideTracks) {
        outer = parent;
        hideAlbumsLayout = hideAlbums;
        hideTrackList = hideTracks;
    }

    @Override
    public final void run() {
        // A hidden area keeps whatever items its adapter already held; only shown areas are
        // refilled.
        if (hideAlbumsLayout) {
            outer.albumsContentLayout.setVisibility(View.GONE);
        } else {
            outer.albumsContentLayout.setVisibility(View.VISIBLE);
            outer.albumsAdapter.setItems(outer.tracks);
            outer.albumsAdapter.notifyDataSetChanged();
        }
        if (hideTrackList) {
            outer.trackListView.setVisibility(View.GONE);
        } else {
            outer.trackListView.setVisibility(View.VISIBLE);
            outer.trackAdapter.setItems(outer.albums);
            outer.trackAdapter.notifyDataSetChanged();
            outer.refreshPlayState();
        }
    }
}
