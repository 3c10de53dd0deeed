/*
 * Reports a tile tap by passing its fixed position to whatever listener the adapter holds at click
 * time; the tap is ignored when none is set.
 */
package com.galsaza.rhapsody;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	TabClickListener(RhapsodyTabAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	final RhapsodyTabAdapter adapter;
	final int position;
	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onTabSelected(position);
		}
	}
}
