/*
 * Click handler for a station row's preset button; on click it sends its bound position and the
 * adapter's stations to the listener, when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class StationClickListener implements View.OnClickListener {

	final StationListAdapter adapter;
	final int position;

	StationClickListener(StationListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemAction(position, adapter.stations);
		}
	}

}
