/*
 * Caches one search row's views in its tag and keeps a reference to the adapter that built it.
 */
package com.galsaza.vtuner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchViewHolder
{
    final SearchAdapter owner;

    SearchViewHolder(SearchAdapter owner){
        this.owner = owner;
    }

    View      root;
    ImageView cover;
    TextView  title;
    ImageView moreIcon;
}
