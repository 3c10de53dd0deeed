/*
 * Caches the title, subtitle, icon and more-button views of a RadioDetailsAdapter row, so recycled
 * rows skip the findViewById lookups.
 */
package com.galsaza.iheartradio;

import android.widget.ImageView;
import android.widget.TextView;

final class RadioDetailsViewHolder
{
    final RadioDetailsAdapter adapter;
    TextView titleView;
    ImageView moreView;
    TextView descView;
    ImageView iconView;

    RadioDetailsViewHolder(final RadioDetailsAdapter adapter) {
        this.adapter = adapter;
    }
}
