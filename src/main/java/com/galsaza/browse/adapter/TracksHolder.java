/*
 * Caches the root, number, icon, artist, title, duration and more-button views of one detailed
 * track row so recycled rows skip view lookups.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TracksHolder
{
    View rootView         = null;
    TextView numberView       = null;
    ImageView iconView         = null;
    TextView artistView       = null;
    TextView titleView        = null;
    TextView durationView     = null;
    Button moreButton      = null;
}
