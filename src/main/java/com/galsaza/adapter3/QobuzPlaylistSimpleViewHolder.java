package com.galsaza.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one playlist row of the simple list: four cover tiles, title, description and two info lines.
 */
final class QobuzPlaylistSimpleViewHolder
{
    final QobuzPlaylistSimpleAdapter owner;
    ImageView cover1;
    ImageView cover2;
    ImageView cover3;
    ImageView cover4;
    TextView titleView;
    TextView descView;
    TextView infoText1;
    TextView infoText2;

    QobuzPlaylistSimpleViewHolder(QobuzPlaylistSimpleAdapter owner)
    {
        this.owner = owner;
    }
}
