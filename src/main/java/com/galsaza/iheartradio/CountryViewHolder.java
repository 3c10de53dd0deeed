/*
 * Caches the title TextView of a CountryAdapter row and is stored as the row view's tag.
 */
package com.galsaza.iheartradio;

import android.widget.TextView;

final class CountryViewHolder
{
    final CountryAdapter adapter;
    TextView title;

    CountryViewHolder(final CountryAdapter adapter) {
        this.adapter = adapter;
    }
}
