/*
 * Holds the cover, title and subtitle views of one album row, so a reused row can be refilled
 * without looking them up again.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumViewHolder {
    public ImageView cover;
    public TextView title;
    public TextView subtitle;
    final AlbumAdapter outer;
    
    AlbumViewHolder(AlbumAdapter albumAdapter) {
        outer = albumAdapter;
    }
}
