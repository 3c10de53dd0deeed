/*
 * Caches the root, icon, title and subtitle views of one album cell so a recycled cell skips
 * lookups.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AlbumHolder
{
    View                   rootView       = null;
    public TextView        titleView      = null;
    public ImageView       iconView       = null;
    public TextView        subtitleView   = null;
}
