/*
 * Caches a row's child views so getView looks them up once at inflation and reuses them through
 * the view tag.
 */
package com.galsaza.adapter.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public View rootView = null;

    public Button moreButton = null;
    public ImageView iconView = null;
    public TextView titleView = null;
    public TextView countView = null;
    public TextView timeView = null;
}
