/*
 * Plain holder for an icon, a title and a view, tied to the GenresAdapter owner passed at
 * construction.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemHolder
{
    final GenresAdapter owner;
    public ImageView icon = null;
    public TextView title = null;
    public View view = null;

    public ItemHolder(GenresAdapter owner)
    {
        this.owner = owner;
    }
}
