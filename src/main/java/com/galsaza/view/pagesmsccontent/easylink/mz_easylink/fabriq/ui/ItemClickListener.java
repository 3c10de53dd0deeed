/*
 * Click listener bound to one adapter row. It forwards its stored position to the adapter's
 * current ItemClickCallback and does nothing when none is set.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final SettingsAdapter adapter;
	final int position;

	ItemClickListener(SettingsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(this.position);
		}
	}
}
