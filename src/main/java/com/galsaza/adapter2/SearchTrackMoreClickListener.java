/*
 * More-button tap handler for track results: it forwards the bound position and the adapter's
 * track list to moreClickListener, and ignores the tap while that is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchTrackMoreClickListener implements View.OnClickListener {
    final SearchTrackAdapter owner;
    final int position;
    
    SearchTrackMoreClickListener(SearchTrackAdapter adapter, int pos) {
        owner = adapter;
        this.position = pos;
    }

	@Override
	public final void onClick(View v) {
		if (owner.moreClickListener != null) {
            owner.moreClickListener.onItemAction(this.position, owner.tracks);
        }
	}
}
