/*
 * Bound to a whole edit-mode playlist row; a tap sends the row's bound position to the adapter's
 * row callback, or does nothing when that callback is null.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PlaylistRowClickListener implements View.OnClickListener {

    final QobuzPlaylistAdapter adapter;
    final int position;

    PlaylistRowClickListener(QobuzPlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.rowClickListener != null) {
            adapter.rowClickListener.onItemClick(position);
        }
    }
}
