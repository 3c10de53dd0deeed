/*
 * Passes a search row click to selectListener with the bound index and the adapter's current
 * tracks list, and does nothing without a listener.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class SearchTrackRowListener implements View.OnClickListener {
	final SearchTrackAdapter owner;
	final int position;

	SearchTrackRowListener(SearchTrackAdapter searchtrackadapter, int i) {
		super();
		owner = searchtrackadapter;
		position = i;
	}

	public void onClick(View view) {
		if (owner.selectListener != null)
			owner.selectListener.onSelect(position, owner.tracks);
	}
}
