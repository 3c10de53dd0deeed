/*
 * Row tap handler fixed to one position. It forwards only that index to the adapter's item
 * listener and does nothing when none is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final AnchorDetailAdapter adapter;
    final int position;

    ItemClickListener(AnchorDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
