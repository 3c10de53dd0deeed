/*
 * Click handler for one album search row that reports the position fixed when the row was bound.
 */
package com.galsaza.adapter3;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener {

    final QobuzSearchAlbumAdapter adapter;
    final int position;

    AlbumClickListener(QobuzSearchAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read when the tap happens, so one set after binding still applies; with
        // none set, the tap is ignored.
        if (adapter.albumClickListener != null) {
            adapter.albumClickListener.onItemClick(position);
        }
    }
}
