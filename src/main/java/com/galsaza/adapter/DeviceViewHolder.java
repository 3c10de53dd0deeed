/*
 * Caches the child views of one list row together with the SongSearchAdapter that owns it, so they
 * need not be looked up again.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class DeviceViewHolder {

    DeviceViewHolder(final SongSearchAdapter owner) {
        super();
        this.owner = owner;
    }

    View rootView;

    // Icon
    ImageView icon;

    // More
    Button moreButton;

    TextView nameText;
    TextView subtitleText;

    TextView durationText;

    final SongSearchAdapter owner;

}
