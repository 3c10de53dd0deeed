/*
 * Menu-button listener for one SearchResultAdapter row: on click it passes the row position and
 * the adapter's song list, read at click time, to the menu listener if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

/**
 * 歌曲菜单单击处理
 */
final class SongMenuClickHandler implements View.OnClickListener {

    SongMenuClickHandler(final SearchResultAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        if (adapter.itemMenuListener != null) {
            adapter.itemMenuListener.onSongMenu(position, adapter.songs);
        }
    }

    final SearchResultAdapter adapter;

    final int position;
}
