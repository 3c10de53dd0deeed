/*
 * Passes a search row's more-button click to moreListener with the bound index and the tracks list
 * the adapter holds at click time.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class SearchTrackMoreListener implements View.OnClickListener {
	final SearchTrackAdapter owner;
	final int position;

	SearchTrackMoreListener(SearchTrackAdapter searchtrackadapter, int i) {
		super();
		owner = searchtrackadapter;
		position = i;
	}

	public void onClick(View v) {
		if (owner.moreListener != null)
			owner.moreListener.onMore(position, owner.tracks);
	}
}
