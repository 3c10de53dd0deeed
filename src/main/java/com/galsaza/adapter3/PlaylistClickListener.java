/*
 * Handles a tap on a playlist search row by calling the adapter's playlist callback, read at tap
 * time, with the bound position; no callback means nothing happens.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PlaylistClickListener implements View.OnClickListener {

    final QobuzSearchPlaylistAdapter adapter;
    final int position;

    PlaylistClickListener(QobuzSearchPlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.playlistClickListener != null) {
            adapter.playlistClickListener.onItemClick(position);
        }
    }
}
