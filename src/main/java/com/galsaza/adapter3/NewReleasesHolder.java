/*
 * Caches the child views of one new-release row so NewReleasesAdapter.getView looks them up once
 * and reuses them through the view tag; that adapter never assigns badge.
 */
package com.galsaza.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

public final class NewReleasesHolder
{
    final NewReleasesAdapter owner;
    public ImageView badge;
    public TextView description;
    public ImageView icon;
    public TextView infoText1;
    public TextView infoText2;
    public TextView title;

    public NewReleasesHolder(NewReleasesAdapter newreleasesadapter)
    {
        owner = newreleasesadapter;
        icon = null;
        title = null;
        description = null;
        badge = null;
        infoText1 = null;
        infoText2 = null;
    }
}
