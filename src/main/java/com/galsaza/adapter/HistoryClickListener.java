/*
 * Click handler for a history row icon that forwards the bound position and the adapter's live
 * item list to the adapter's listener.
 */
package com.galsaza.adapter;

import android.view.View;

final class HistoryClickListener implements android.view.View.OnClickListener {
	final HistoryAdapter adapter;
	final int position;

	HistoryClickListener(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The listener is read at click time, so one set after binding still receives the call.
		if (adapter.listener != null)
			adapter.listener.onDeleteClicked(position, adapter.items);
	}
}
