/*
 * Click handler for a track row's more icon, fixed to one position. It reads the adapter's more
 * listener and results at tap time and ignores taps when no listener is set.
 */
package com.galsaza.adapter.search;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (adapter.moreClickListener != null) {
            adapter.moreClickListener.onResultMoreClick(position, adapter.results);
        }
    }

    final SearchResultAdapter adapter;
    final int position;

    SearchMoreClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
