/*
 * Reports a more-button click to the adapter's moreListener with the bound position and the
 * current tracks list, if a listener is set.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class TrackMoreListener implements View.OnClickListener {

	final TrackAdapter owner;
	final int position;
	
	public void onClick(View v) {
		if(owner.moreListener!=null)
		{
			owner.moreListener.onMore(position, owner.tracks);
		}
	}

	TrackMoreListener(TrackAdapter adapter, int index) {
		super();
		owner = adapter;
		position = index;
	}
}
