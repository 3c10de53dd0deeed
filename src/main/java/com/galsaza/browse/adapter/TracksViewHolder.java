/*
 * Caches the views of one tracks row; TracksAdapter fills the fields again on every bind, and
 * which ones it sets depends on the mode, so unset fields keep the views from an earlier bind.
 */
package com.galsaza.browse.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TracksViewHolder {
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView trackCountView = null;
    public TextView descriptionView = null;
    /**
     * These four fields are only set in mode 3.
     */
    Button moreButton = null;
    TextView numberView = null;
    TextView durationView = null;
    TextView artistView = null;

    TracksViewHolder() {
        titleView = null;
        iconView = null;
        trackCountView = null;
        descriptionView = null;
        moreButton = null;
        numberView = null;
        durationView = null;
        artistView = null;
    }
}
