package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row views of one search result row; SearchResultAdapter fills them for the row type it inflates.
 */
final class ResultHolder
{
    final SearchResultAdapter owner;
    View root;
    RelativeLayout searchBox;
    ImageView icon;
    ImageView more;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;

    ResultHolder(SearchResultAdapter owner)
    {
        this.owner = owner;
    }
}
