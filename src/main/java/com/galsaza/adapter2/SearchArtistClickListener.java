/*
 * Row tap handler for artist results: it sends the bound position and the adapter's artist list to
 * rowClickListener, and does nothing when none is set.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchArtistClickListener implements View.OnClickListener {

    final SearchArtistAdapter owner;
    final int position;
    
    SearchArtistClickListener(SearchArtistAdapter adapter, int pos) {
        owner = adapter;
        this.position = pos;
    }

	@Override
	public final void onClick(View v) {
		if (owner.rowClickListener != null) {
            owner.rowClickListener.onItemAction(this.position, owner.artists);
        }
	}
}
