/*
 * Holds references to a track row's child views for QobuzSearchTrackAdapter; itemView, numberText,
 * titleText, descriptionText and both info texts are set to null explicitly, and badge and icon
 * start null by Java's default.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemHolder
{
    public ImageView badge;
    public TextView descriptionText;
    public View itemView;
    public ImageView icon;
    final QobuzSearchTrackAdapter owner;
    public TextView infoText1;
    public TextView infoText2;
    public TextView numberText;
    public TextView titleText;

    public ListItemHolder(QobuzSearchTrackAdapter trackAdapter)
    {
        owner = trackAdapter;
        itemView = null;
        numberText = null;
        titleText = null;
        descriptionText = null;
        infoText1 = null;
        infoText2 = null;
    }
}
