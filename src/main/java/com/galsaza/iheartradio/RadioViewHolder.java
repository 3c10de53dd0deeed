/*
 * Caches the title, subtitle, icon and more-button views of a RadioAdapter row for reuse when the
 * row is recycled.
 */
package com.galsaza.iheartradio;

import android.widget.ImageView;
import android.widget.TextView;

final class RadioViewHolder
{
    final RadioAdapter adapter;
    TextView titleView;
    ImageView moreView;
    TextView descView;
    ImageView iconView;

    RadioViewHolder(final RadioAdapter adapter) {
        this.adapter = adapter;
    }
}
