/*
 * Listener for a track row's more button that stores the row position in trackIndex and then opens
 * the play dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.adapter3.TrackMoreListener;

final class IndexListener implements TrackMoreListener {
    final AlbumDetailFragment fragment;

    IndexListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.adapter3.TrackMoreListener
    public final void onMoreClick(int position) {
        this.fragment.trackIndex = position;
        this.fragment.showPlayDialog();
    }
}
