/*
 * Click handler for one artist search row that passes the position it was created with to the
 * adapter's artist callback, read at tap time, if one is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class ArtistClickListener implements View.OnClickListener {

    final QobuzSearchArtistAdapter adapter;
    final int position;

    ArtistClickListener(QobuzSearchArtistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.artistClickListener != null) {
            adapter.artistClickListener.onItemClick(position);
        }
    }
}
