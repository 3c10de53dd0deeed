/*
 * Caches the title, icon and description views of one grid row, so RadioNetGridAdapter reuses them
 * through the row tag instead of looking them up again.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public TextView title = null;
    public ImageView icon = null;
    public TextView description = null;

    ViewHolder() {
    }
}
