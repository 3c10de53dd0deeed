/*
 * Bound to the edit-mode label of a playlist row; a tap passes the bound position to the adapter's
 * edit callback if one is set at that moment.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PlaylistEditClickListener implements View.OnClickListener {

    final QobuzPlaylistAdapter adapter;
    final int position;

    PlaylistEditClickListener(QobuzPlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.editClickListener != null) {
            adapter.editClickListener.onItemClick(position);
        }
    }
}
