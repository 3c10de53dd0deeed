/*
 * Holds a SlideMenuAdapter row's title text and its check image, which is visible only on the
 * selected row.
 */
package com.galsaza.iheartradio;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder
{
    final SlideMenuAdapter adapter;
    public TextView title;
    public ImageView check;

    MenuViewHolder(final SlideMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
