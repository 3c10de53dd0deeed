/*
 * Row click handler bound to one position; on click it forwards that position to the adapter's
 * clickListener, when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class ResultClickListener implements View.OnClickListener {

	final RankSongAdapter adapter;
	final int position;

	ResultClickListener(RankSongAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onResultClick(position);
		}
	}

}
