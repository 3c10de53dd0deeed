/*
 * Row tap handler for track results: it forwards the bound position and the adapter's track list
 * to rowClickListener, and ignores the tap while that is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchTrackClickListener implements View.OnClickListener {

    final SearchTrackAdapter owner;
    final int position;
    
    SearchTrackClickListener(SearchTrackAdapter adapter, int pos) {
        owner = adapter;
        this.position = pos;
    }

	@Override
	public final void onClick(View v) {
		if (owner.rowClickListener != null) {
            owner.rowClickListener.onItemAction(this.position, owner.tracks);
        }
	}
}
