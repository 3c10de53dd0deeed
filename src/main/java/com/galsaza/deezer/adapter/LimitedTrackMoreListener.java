/*
 * Forwards a more-button click to the adapter's moreListener with the bound position and the
 * adapter's tracks list as read at click time. It does nothing when no listener is set.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class LimitedTrackMoreListener implements View.OnClickListener {
	final LimitedTrackAdapter owner;
	final int position;

	LimitedTrackMoreListener(LimitedTrackAdapter limitedtrackadapter, int i) {
		super();
		owner = limitedtrackadapter;
		position = i;
	}

	public void onClick(View v) {
		if (owner.moreListener != null)
			owner.moreListener.onMore(position, owner.tracks);
	}
}
