/*
 * Caches one song row's root and child views so that recycled rows skip repeated lookups by id.
 */
package com.galsaza.songlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SongViewHolder
{

    View root;
    ImageView cover;
    Button moreButton;
    TextView title;
    TextView singer;
    TextView duration;
}
