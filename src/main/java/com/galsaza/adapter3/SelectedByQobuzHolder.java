package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one "selected by Qobuz" row, filled by SelectedByQobuzAdapter.
 */
final class SelectedByQobuzHolder
{
    final SelectedByQobuzAdapter owner;
    View itemView;
    TextView numberText;
    ImageView icon;
    TextView titleText;
    TextView descriptionText;
    TextView infoText1;
    TextView infoText2;

    SelectedByQobuzHolder(SelectedByQobuzAdapter owner)
    {
        this.owner = owner;
    }
}
