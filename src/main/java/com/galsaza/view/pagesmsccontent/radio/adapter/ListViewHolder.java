/*
 * Holds a list row's views so a recycled row skips findViewById; durationStr is set only for
 * episode rows, and a null value marks the other layout.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class ListViewHolder  {
        View view;
        TextView title;
        TextView parameter;
        TextView singer;
        TextView duration;
        TextView durationStr;
        ImageView icon;
        ImageButton moreButton;

    }
