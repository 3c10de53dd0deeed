package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one "selected by the media" row, filled by SelectedByThemediaAdapter.
 */
final class SelectedByThemediaHolder
{
    final SelectedByThemediaAdapter owner;
    View itemView;
    TextView numberText;
    ImageView icon;
    TextView titleText;
    TextView descriptionText;
    TextView infoText1;
    TextView infoText2;

    SelectedByThemediaHolder(SelectedByThemediaAdapter owner)
    {
        this.owner = owner;
    }
}
