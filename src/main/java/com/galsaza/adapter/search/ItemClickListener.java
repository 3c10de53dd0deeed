/*
 * Forwards a row tap to the adapter's item callback with the position fixed when the row was
 * bound, doing nothing if no callback is set.
 */
package com.galsaza.adapter.search;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final AnchorDetailAdapter adapter;
    final int position;

    ItemClickListener(AnchorDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }

}
