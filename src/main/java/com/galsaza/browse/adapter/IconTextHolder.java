/*
 * Holds a title text view and an icon image view for one list row.
 */
package com.galsaza.browse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconTextHolder {
    public TextView titleView = null;
    public ImageView iconView = null;

    IconTextHolder() {
        titleView = null;
        iconView  = null;
    }
}
