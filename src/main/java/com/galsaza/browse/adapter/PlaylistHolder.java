/*
 * Holds the title, icon, track count and description views of one playlist row for reuse.
 */
package com.galsaza.browse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistHolder
{
    public TextView    titleView           = null;
    public ImageView   iconView            = null;
    public TextView    tracksCountView     = null;
    public TextView    descriptionView     = null;
}
