/*
 * Caches the single TextView of a SectionedCityAdapter header or item row.
 */
package com.galsaza.iheartradio;

import android.widget.TextView;

final class TitleViewHolder
{
    final SectionedCityAdapter adapter;
    TextView title;

    TitleViewHolder(final SectionedCityAdapter adapter) {
        this.adapter = adapter;
    }
}
