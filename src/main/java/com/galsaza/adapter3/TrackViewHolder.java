/*
 * Caches the number, title, extract label and more icon of one item_newrelease_detail_tracks row.
 * TrackAdapter keeps it in the view tag and rebinds a recycled row through it.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TrackViewHolder {
    public TrackViewHolder(final TrackAdapter adapter) {
        super();
        this.adapter = adapter;
        this.row = null;
        this.numberView = null;
        this.extractView = null;
        this.titleView = null;
        this.moreView = null;
    }

    public View row;
    public TextView numberView;
    public TextView extractView;
    public TextView titleView;
    public ImageView moreView;

    final TrackAdapter adapter;
}
