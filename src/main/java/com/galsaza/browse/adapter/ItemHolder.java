/*
 * Holds the views of one item row, from title and icon to the more button and count, so a recycled
 * row can be rebound without new view lookups.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
    public View         rootView          = null;
    public TextView     titleView         = null;
    public ImageView    iconView          = null;
    public TextView     subtitleView      = null;
    public TextView     descriptionView   = null;
    Button moreButton      = null;
    TextView durationView  = null;
    TextView countView     = null;
}
