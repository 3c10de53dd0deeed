/*
 * Reports a row click to the adapter's selectListener with the bound position and the tracks list
 * held at click time, if a listener is set.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class TrackRowListener implements View.OnClickListener {

	final TrackAdapter owner;
	final int position;
	
	public void onClick(View v) {
		if(owner.selectListener!=null)
		{
			owner.selectListener.onSelect(position, owner.tracks);
		}
	}

	TrackRowListener(TrackAdapter adapter, int index) {
		super();
		owner = adapter;
		position = index;
	}
}
