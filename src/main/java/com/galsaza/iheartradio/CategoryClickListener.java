/*
 * Handles a click on a CategoryAdapter row by its position: 0 calls onGenreSelected and 1 calls
 * onCountrySelected, each with the row's label. Any other position, or a null listener, does
 * nothing.
 */
package com.galsaza.iheartradio;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener
{
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(final CategoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(final View view) {
        if (this.position == 0) {
            if (this.adapter.listener != null) {
                this.adapter.listener.onGenreSelected(this.adapter.options[this.position]);
            }
        }
        else if (this.position == 1 && this.adapter.listener != null) {
            this.adapter.listener.onCountrySelected(this.adapter.options[this.position]);
        }
    }
}
