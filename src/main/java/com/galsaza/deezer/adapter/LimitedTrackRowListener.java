/*
 * Forwards a row click to the adapter's selectListener with the bound position and the tracks list
 * read at click time. When no listener is set, the click has no effect.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class LimitedTrackRowListener implements View.OnClickListener {
	final LimitedTrackAdapter owner;
	final int position;

	LimitedTrackRowListener(LimitedTrackAdapter limitedtrackadapter, int i) {
		super();
		owner = limitedtrackadapter;
		position = i;
	}

	public void onClick(View view) {
		if (owner.selectListener != null)
			owner.selectListener.onSelect(position, owner.tracks);
	}
}
