/*
 * Row click handler that reports the position captured at bind time to the adapter's
 * clickListener. The listener is read on each tap and skipped when null.
 */
package com.galsaza.download.adapters;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final AlbumDetailAdapter adapter;
    final int position;

    PositionClickListener(AlbumDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onPositionClick(this.position);
        }
    }
}
