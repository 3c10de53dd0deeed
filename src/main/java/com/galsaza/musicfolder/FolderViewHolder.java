/*
 * Holds the looked-up views of one inflated folder-list row, so MusicFolderListAdapter.getView can
 * rebind a recycled row without repeating findViewById.
 */
package com.galsaza.musicfolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FolderViewHolder
{
    View root;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public Button moreButton;
    RelativeLayout container;
    final MusicFolderListAdapter adapter;

    FolderViewHolder(MusicFolderListAdapter adapter)
    {
        this.adapter = adapter;
        // getView fills every view field right after construction and before storing the holder as
        // the row's tag.
        this.icon = null; this.title = null;
        this.subtitle = null;
    }
}
