/*
 * Holds one track row's child views in the row tag. Every field stays null until
 * XmlyTrackAdapter's getView assigns it.
 */
package com.galsaza.adapter4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class XmlyTrackHolder
{
    public Button    moreButton;
    public View      root;
    public ImageView icon;
    public TextView  title;
    public TextView  playCount;
    public TextView  updateTime;

    public XmlyTrackHolder()
    {
        this.root = null;
        this.moreButton = null;
        this.icon = null;
        this.title = null;
        this.playCount = null;
        this.updateTime = null;
    }
}
