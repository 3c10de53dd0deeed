/*
 * Caches one side menu row's title, icon, marker and root view for reuse through the row's view
 * tag.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SlideMenuHolder
{
    final SlideMenuAdapter owner;
    public ImageView icon;
    public View itemView;
    public ImageView selectedIcon;
    public TextView title;

    SlideMenuHolder(SlideMenuAdapter slidemenuadapter)
    {
        owner = slidemenuadapter;
        itemView = null;
    }
}
