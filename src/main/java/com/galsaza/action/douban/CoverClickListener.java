/*
 * Click handler for one grid cell's cover: forwards the cell's position to the grid adapter's
 * positionListener, which is read at click time and skipped if unset.
 */
package com.galsaza.action.douban;

import android.view.View;

final class CoverClickListener implements View.OnClickListener {
    final SongGridAdapter adapter;
    final int position;

    CoverClickListener(SongGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.positionListener != null) {
            adapter.positionListener.onPositionClick(position);
        }
    }
}
