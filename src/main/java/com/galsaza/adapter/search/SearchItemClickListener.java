/*
 * Click handler fixed to one row position. When tapped it reads the adapter's current item
 * listener and results, and does nothing if no listener is set.
 */
package com.galsaza.adapter.search;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onResultClick(position, adapter.results);
        }
    }

    final SearchResultAdapter adapter;
    final int position;

    SearchItemClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
