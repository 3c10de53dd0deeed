/*
 * Caches the cover, title and more-button views of one browse row, so PandoraBrowseAdapter.getView
 * does not look them up again for a recycled row.
 */
package com.galsaza.action.pandora;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{

    ImageView coverView;
    TextView titleView;
    ImageView moreView;
    final PandoraBrowseAdapter adapter;

    ViewHolder(PandoraBrowseAdapter pandorabrowseadapter) {
        adapter = pandorabrowseadapter;
    }
}
