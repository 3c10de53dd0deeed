/*
 * Holds the child views of one album-detail row, stored in the row's tag so AlbumDetailAdapter
 * looks them up once per inflation.
 */
package com.galsaza.download.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder {
    public Button deleteButton = null;
    public ImageView iconView = null;
    public View rootView = null;
    public TextView subtitleView = null;
    public TextView titleView = null;
}
