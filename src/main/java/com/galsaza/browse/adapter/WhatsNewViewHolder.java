/*
 * Caches the views of one WhatsNewAdapter cell, including the root view that receives the click
 * listener, so rebinding skips findViewById.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class WhatsNewViewHolder {

    View      itemView;
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView descriptionView = null;

    WhatsNewViewHolder() {
        titleView = null;
        iconView = null;
        descriptionView = null;
    }
}
