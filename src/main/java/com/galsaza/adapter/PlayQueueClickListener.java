/*
 * Click handler for a play queue row that passes the position captured at bind time to the
 * adapter's listener, if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class PlayQueueClickListener implements android.view.View.OnClickListener {
	final PlayQueueAdapter adapter;
	final int position;

	PlayQueueClickListener(PlayQueueAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.listener != null)
			adapter.listener.onItemClick(position);
	}
}
