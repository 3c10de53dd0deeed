/*
 * Click listener bound to one row position; on click it passes that position to the adapter's item
 * click listener, and does nothing when none is set.
 */
package com.galsaza.adapter;

import android.view.View;

/**
 * 歌曲点击单击处理
 */
final class SongClickHandler implements View.OnClickListener {

    SongClickHandler(final SearchResultAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSongClick(position);
        }
    }

    final SearchResultAdapter adapter;
    final int position;
}
