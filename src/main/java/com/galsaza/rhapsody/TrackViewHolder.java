/*
 * Caches the cover, number, title, artist, album and more-icon views of one TrackAdapter row, so
 * recycled rows skip lookups.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class TrackViewHolder {
    public ImageView cover;
    public TextView number;
    public TextView title;
    public TextView artistName;
    public TextView albumName;
    ImageView moreIcon;
    final TrackAdapter outer;
    
    TrackViewHolder(TrackAdapter trackAdapter) {
        outer = trackAdapter;
    }
}
