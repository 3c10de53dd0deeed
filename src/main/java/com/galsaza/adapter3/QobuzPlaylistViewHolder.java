package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one playlist row: four cover tiles, title, description and three info lines.
 */
final class QobuzPlaylistViewHolder
{
    final QobuzPlaylistAdapter owner;
    View root;
    ImageView cover1;
    ImageView cover2;
    ImageView cover3;
    ImageView cover4;
    TextView titleView;
    TextView descView;
    TextView infoText1;
    TextView infoText2;
    TextView infoText3;

    QobuzPlaylistViewHolder(QobuzPlaylistAdapter owner)
    {
        this.owner = owner;
    }
}
