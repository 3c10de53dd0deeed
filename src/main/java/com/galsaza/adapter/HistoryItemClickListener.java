/*
 * Row click handler for play history: on click it passes its bound position and the adapter's
 * current songs to itemListener, when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class HistoryItemClickListener implements View.OnClickListener {

	final PlayHistoryAdapter adapter;
	final int position;

	HistoryItemClickListener(PlayHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemListener != null) {
			adapter.itemListener.onItemAction(position, adapter.songs);
		}
	}

}
