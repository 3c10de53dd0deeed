/*
 * Caches a row's cover, title and more-icon views so that TuneBrowseAdapter.getView can reuse
 * recycled rows without looking the views up again.
 */
package com.galsaza.action.tunein.browse;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
    final TuneBrowseAdapter adapter;
    ImageView coverView;
    ImageView moreView;
    TextView titleView;
	
    ItemViewHolder(TuneBrowseAdapter adapter)
    {
        this.adapter = adapter;
    }
}
