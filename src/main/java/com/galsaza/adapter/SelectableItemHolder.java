/*
 * Caches a container, an icon, a name, a detail text and a checkbox for one row, and keeps the
 * DeviceInfoAdapter given to its constructor.
 */
package com.galsaza.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class SelectableItemHolder {
	final DeviceInfoAdapter adapter;
	public ViewGroup container;
	public ImageView iconView;
	public TextView nameView;
	public TextView detailView;
	public CheckBox checkBox;

	SelectableItemHolder(DeviceInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
