package com.galsaza.adapter;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.DeviceOptionsMenu;

/**
 * Settings icon of a device row: opens the device options popup (rename, alarm, timer ...) for
 * this device, which reads the device from WAApplication.selectedDevice.
 */
final class SettingClickListener implements View.OnClickListener {
	final SortViewAdapter owner;
	final DeviceItem device;
	final ListItemHolder holder;

	SettingClickListener(SortViewAdapter adapter, DeviceItem item, ListItemHolder holder) {
		this.owner = adapter;
		this.device = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		WAApplication.instance.selectedDevice = device;
		new DeviceOptionsMenu(owner.context, device).show(view);
	}
}
