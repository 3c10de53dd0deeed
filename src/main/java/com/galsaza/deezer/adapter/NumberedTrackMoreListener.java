/*
 * Sends a numbered row's more-button click, with its bound position and the adapter's current
 * list, to moreListener when one is set.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class NumberedTrackMoreListener implements View.OnClickListener {
	final NumberedTrackAdapter owner;
    final int position;
    
    public void onClick(View v) {
    	if(owner.moreListener!=null)
    	{
    		owner.moreListener.onMore(position, owner.tracks);
    	}
    }

    NumberedTrackMoreListener(NumberedTrackAdapter numberedadapter,int i) {
		super();
		owner = numberedadapter;
		position = i;
	}
}
