/*
 * Caches the root, more button, icon, title, artist and duration views of one track row for reuse.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TrackHolder
{
    View    rootView      = null;
    Button  moreButton    = null;
    TextView artistView   = null;
    TextView durationView = null;
    ImageView   iconView       = null;
    TextView    titleView      = null;
}
