/*
 * Keeps the views of one artist search row; the artist adapter fills these fields after inflating
 * and stores the holder as the view tag.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ArtistViewHolder {

    final QobuzSearchArtistAdapter adapter;

    public View root;
    public ImageView cover;
    public TextView nameView, albumCountView;

    public ArtistViewHolder(QobuzSearchArtistAdapter adapter) {
        this.adapter = adapter;

        root = null;
        nameView = null;
        albumCountView = null;
    }
}
