/*
 * Holds one paged track row's child views in the row tag. Here root is an inner container rather
 * than the inflated view, and all fields start null.
 */
package com.galsaza.adapter4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class XmlyTrackListHolder
{
    public Button    moreButton;
    public View      root;
    public ImageView icon;
    public TextView  title;
    public TextView  playCount;
    public TextView  updateTime;

    public XmlyTrackListHolder()
    {
        this.root = null;
        this.moreButton = null;
        this.icon = null;
        this.title = null;
        this.playCount = null;
        this.updateTime = null;
    }
}
