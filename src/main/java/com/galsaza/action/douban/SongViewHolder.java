/*
 * Caches one grid cell's views in its tag so recycled cells skip findViewById.
 */
package com.galsaza.action.douban;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SongViewHolder {
    TextView titleView;
    ImageView beatView;
    TextView numView;
    ImageView coverView;
    Button presetButton;
}
