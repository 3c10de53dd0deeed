/*
 * Cached row, title and value views for one adapter row, stored as the row view's tag.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.view.View;
import android.widget.TextView;

public final class ViewHolder {
	public TextView contentView;
	public View rootView;
	public TextView titleView;

	final SettingsAdapter adapter;

	public ViewHolder(SettingsAdapter adapter) {
		this.adapter = adapter;
	}
}
