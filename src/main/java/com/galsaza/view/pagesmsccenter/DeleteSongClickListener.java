/*
 * Click listener for a row's delete icon. It keeps the row position fixed when the row is bound
 * and asks CurrPlayListActivity to delete that song.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class DeleteSongClickListener implements View.OnClickListener {

    final PlayListAdapter adapter;
    final int position;

    DeleteSongClickListener(final PlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CurrPlayListActivity.deleteSongAt(adapter.activity, position);
    }
}
