/*
 * Keeps the views of one chart row together with the adapter that owns it. Every view field starts
 * null and is set from outside this class.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one chart row, filled by QobuzChartsAdapter.
 */
final class RemoveFavoriteHandler
{
    final QobuzChartsAdapter owner;
    View row;
    TextView numberView;
    ImageView iconView;
    TextView titleView;
    TextView descriptionView;
    TextView infoView1;
    TextView infoView2;

    RemoveFavoriteHandler(QobuzChartsAdapter owner)
    {
        this.owner = owner;
    }
}
