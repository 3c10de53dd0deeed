/*
 * Row tap handler: sends the position captured at bind time to the adapter's OnMoreClickListener,
 * and does nothing when none is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class MyMusicSongClickListener implements View.OnClickListener {

	public void onClick(View view) {
		if (adapter.moreListener != null)
			adapter.moreListener.onMoreClick(position);
	}
	final MyMusicSongAdapter adapter;
	final int position;

	MyMusicSongClickListener(MyMusicSongAdapter adapter ,int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
