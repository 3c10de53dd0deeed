/*
 * Row tap handler for album results that passes the bound position and the adapter's album list to
 * its row listener.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchAlbumClickListener implements View.OnClickListener {
    final SearchAlbumAdapter adapter;
    final int position;
    
    SearchAlbumClickListener(SearchAlbumAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

	@Override
	public final void onClick(View v) {
		// The listener is read at tap time, so one set after binding still gets the tap, and a
		// missing one makes the tap do nothing.
		if (adapter.rowClickListener != null) {
            adapter.rowClickListener.onItemAction(this.position, adapter.albums);
        }
	}
}
