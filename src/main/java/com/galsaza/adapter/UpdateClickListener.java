package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;

/**
 * Firmware badge of a device row: offers the upgrade when the device reports a new version.
 */
final class UpdateClickListener implements View.OnClickListener {
	final SortViewAdapter owner;
	final DeviceItem device;

	UpdateClickListener(SortViewAdapter adapter, DeviceItem item) {
		this.owner = adapter;
		this.device = item;
	}

	@Override
	public final void onClick(View view) {
		SortViewAdapter.showUpgradeDialog(owner, device);
	}
}
