/*
 * Holds the views of one album search row, so the album adapter looks them up once at inflation
 * and reuses them through the view's tag.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder {

    final QobuzSearchAlbumAdapter adapter;

    public View root;
    public ImageView cover;
    public TextView titleView, subtitleView, hiResView, explicitView;

    public AlbumViewHolder(QobuzSearchAlbumAdapter adapter) {
        this.adapter = adapter;

        root = null;
        titleView = null;
        subtitleView = null;
        hiResView = null;
        explicitView = null;
    }
}
