/*
 * Bound to the cover icon of an edit-mode playlist row; a tap hands the bound position to the
 * adapter's icon callback, skipping the call when none is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PlaylistIconClickListener implements View.OnClickListener {

    final QobuzPlaylistAdapter adapter;
    final int position;

    PlaylistIconClickListener(QobuzPlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.iconClickListener != null) {
            adapter.iconClickListener.onItemClick(position);
        }
    }
}
