/*
 * Keeps a search row's image and title views plus the owning SearchAdapter; the byte constructor
 * ignores its argument.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchViewHolder
{

    public ImageView image;
    final SearchAdapter owner;
    public TextView text;

    private SearchViewHolder(SearchAdapter searchadapter)
    {
        owner = searchadapter;
    }

    SearchViewHolder(SearchAdapter searchadapter, byte byte0)
    {
        this(searchadapter);
    }
}
