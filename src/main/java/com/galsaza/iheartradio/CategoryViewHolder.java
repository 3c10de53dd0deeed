/*
 * Caches the title TextView of a CategoryAdapter row and is stored as the row view's tag.
 */
package com.galsaza.iheartradio;

import android.widget.TextView;

final class CategoryViewHolder
{
    final CategoryAdapter adapter;
    TextView title;

    CategoryViewHolder(final CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
