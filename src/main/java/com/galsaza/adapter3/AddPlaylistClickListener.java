/*
 * Forwards a click on a QobuzAddPlaylistAdapter row to the adapter's AddPlaylistListener. It
 * passes the position captured when the row was bound.
 */
package com.galsaza.adapter3;

import android.view.View;

final class AddPlaylistClickListener implements View.OnClickListener {
    final QobuzAddPlaylistAdapter owner;
    final int position;

    AddPlaylistClickListener(final QobuzAddPlaylistAdapter owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) owner.listener.onAddClick(position);
    }
}
