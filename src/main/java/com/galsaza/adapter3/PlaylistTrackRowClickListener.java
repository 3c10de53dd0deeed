/*
 * Sends a click on a whole PlaylistAdapter row to the adapter's rowListener with the bound
 * position. The listener is read at click time, and a null one drops the click.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PlaylistTrackRowClickListener implements View.OnClickListener {
    final PlaylistAdapter owner;
    final int position;

    PlaylistTrackRowClickListener(PlaylistAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.rowListener != null) owner.rowListener.onRowClick(position);
    }
}
