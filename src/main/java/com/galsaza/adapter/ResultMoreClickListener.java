/*
 * More-button handler for one result row; on click it passes its position and the adapter's
 * current results to moreListener, when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class ResultMoreClickListener implements View.OnClickListener {

	final RankSongAdapter adapter;
	final int position;

	ResultMoreClickListener(RankSongAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.moreListener != null) {
			adapter.moreListener.onMoreAction(position, adapter.results);
		}
	}

}
