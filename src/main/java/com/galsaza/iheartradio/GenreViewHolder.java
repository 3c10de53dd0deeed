/*
 * Caches the title TextView of a GenreAdapter row and is stored as the row view's tag.
 */
package com.galsaza.iheartradio;

import android.widget.TextView;

final class GenreViewHolder
{
    final GenreAdapter adapter;
    TextView title;

    GenreViewHolder(final GenreAdapter adapter) {
        this.adapter = adapter;
    }
}
