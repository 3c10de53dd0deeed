/*
 * Caches the title, duration and more-icon views of one TrackListAdapter row for reuse.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class TrackListViewHolder {
    public TextView title;
    public TextView duration;
    ImageView moreIcon;
    final TrackListAdapter outer;
    
    TrackListViewHolder(TrackListAdapter trackListAdapter) {
        this.outer = trackListAdapter;
    }
}
