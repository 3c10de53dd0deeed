/*
 * Caches the cover, name, artists and more-icon views of one station row for reuse by
 * StationAdapter.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class StationViewHolder {
    public ImageView cover;
    public TextView title;
    public TextView artist;
    ImageView moreIcon;
    final StationAdapter outer;
    
    StationViewHolder(StationAdapter stationAdapter) {
        this.outer = stationAdapter;
    }
}
