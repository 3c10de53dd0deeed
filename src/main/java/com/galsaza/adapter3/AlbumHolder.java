/*
 * Caches the views of one album row built by AlbumListAdapter so a recycled row can reuse them
 * without repeated findViewById lookups.
 */
package com.galsaza.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumHolder
{
    final AlbumListAdapter owner;
    public ImageView badge = null;
    public ImageView icon = null;
    public TextView info1 = null;
    public TextView info2 = null;
    public TextView title = null;
    public TextView description = null;

    public AlbumHolder(AlbumListAdapter owner)
    {
        this.owner = owner;
    }
}
