/*
 * More-button handler for play history: on click it passes its bound position and the adapter's
 * current songs to moreListener, when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class HistoryMoreClickListener implements View.OnClickListener {

	final PlayHistoryAdapter adapter;
	final int position;

	HistoryMoreClickListener(PlayHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.moreListener != null) {
			adapter.moreListener.onMoreAction(position, adapter.songs);
		}
	}

}
