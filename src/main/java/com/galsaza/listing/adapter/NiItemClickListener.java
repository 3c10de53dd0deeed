/*
 * Row click handler for NiSearchAdapter that reports its bound position and the adapter's current
 * item list to the adapter's listener, if one is set.
 */
package com.galsaza.listing.adapter;

import android.view.View;

final class NiItemClickListener implements View.OnClickListener {
    final NiSearchAdapter adapter;
    final int position;

    NiItemClickListener(NiSearchAdapter niSearchAdapter, int i) {
        this.adapter = niSearchAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position, this.adapter.getItems());
        }
    }
}
