/*
 * Row click handler for SongSearchAdapter that reports the position it was bound with to the
 * adapter's positionListener; clicks are dropped while no listener is set.
 */
package com.galsaza.listing.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final SongSearchAdapter adapter;
    final int position;

    PositionClickListener(SongSearchAdapter songSearchAdapter, int i) {
        this.adapter = songSearchAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.positionListener != null) {
            this.adapter.positionListener.onPositionClick(this.position);
        }
    }
}
