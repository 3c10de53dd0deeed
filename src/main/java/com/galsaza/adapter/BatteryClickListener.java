package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;

/**
 * Battery button of a device row: redraws the row's battery icon and percentage from the
 * device's latest status.
 */
final class BatteryClickListener implements View.OnClickListener {
	final SortViewAdapter owner;
	final ListItemHolder holder;
	final DeviceItem device;
	final int position;

	BatteryClickListener(SortViewAdapter adapter, ListItemHolder holder, DeviceItem item, int position) {
		this.owner = adapter;
		this.holder = holder;
		this.device = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		owner.updateBattery(holder, device);
	}
}
