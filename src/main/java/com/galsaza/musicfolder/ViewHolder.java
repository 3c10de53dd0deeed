/*
 * Holds the looked-up views of one detail-list row so MusicFolderDetailAdapter.getView can rebind
 * recycled rows; in mode 1 iconRound is shown in place of icon.
 */
package com.galsaza.musicfolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;

final class ViewHolder
{
    View root;
    public ImageView icon;
    public RoundImageView iconRound = null;
    public TextView title;
    public TextView subtitle;
    public Button moreButton;
    /**
     * Letter header text, shown only on the first row of each initial.
     */
    public TextView catalog;
    /**
     * Null outside zolo style; getView touches it only while AppConfig.zoloStyle is set.
     */
    public TextView divider;
    RelativeLayout container;
    final MusicFolderDetailAdapter adapter;

    ViewHolder(MusicFolderDetailAdapter adapter) { this.adapter = adapter;
        this.icon = null; this.title = null;
        this.subtitle = null;
        this.catalog = null; }
}
