/*
 * Keeps the views of one playlist search row; the search playlist adapter fills them after
 * inflation and stores the holder as the view tag for reuse.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlaylistViewHolder {

    final QobuzSearchPlaylistAdapter adapter;

    public View root;
    public ImageView cover;
    public TextView titleView, ownerView, descView, durationView;

    public PlaylistViewHolder(QobuzSearchPlaylistAdapter adapter) {
        this.adapter = adapter;

        root = null;
        titleView = null;
        ownerView = null;
        descView = null;
        durationView = null;
    }
}
