/*
 * Holds the child views of one album row so AlbumsAdapter.getView looks them up once on inflation
 * and reuses them from the view tag afterwards.
 */
package com.galsaza.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumsHolder
{
    final AlbumsAdapter owner;
    public ImageView extraIcon;
    public ImageView icon;
    public TextView infoText1;
    public TextView infoText2;
    public TextView subtitle;
    public TextView title;

    public AlbumsHolder(AlbumsAdapter albumsadapter)
    {
        owner = albumsadapter;
        icon = null;
        title = null;
        subtitle = null;
        extraIcon = null;
        infoText1 = null;
        infoText2 = null;
    }
}
