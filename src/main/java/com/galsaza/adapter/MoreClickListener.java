/*
 * Handler for a song row's more button: sends the captured position and the adapter's current item
 * list to OnItemClickListener.onItemClick, if set.
 */
package com.galsaza.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {

	public void onClick(View view) {
		if (adapter.itemListener != null)
			adapter.itemListener.onItemClick(position, adapter.getItems());
	}
	final MyMusicSongAdapter adapter;
	final int position;

	MoreClickListener(MyMusicSongAdapter adapter ,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	
}
