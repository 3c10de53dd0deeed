/*
 * Caches the icon, title and action views of a main list row, so TidalMainAdapter looks them up
 * only when it inflates the row.
 */
package com.galsaza.browse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TidalMainHolder {
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView actionView = null;

    TidalMainHolder() {
        titleView = null;
        iconView = null;
        actionView = null;
    }
}
