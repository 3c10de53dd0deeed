/*
 * Track-row click listener that plays the track at the clicked row position through the fragment's
 * playTrackAt method.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.adapter3.TrackRowListener;

final class ProgressListener implements TrackRowListener {
    final AlbumDetailFragment fragment;

    ProgressListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.adapter3.TrackRowListener
    public final void onRowClick(int position) {
        this.fragment.playTrackAt(position);
    }
}
