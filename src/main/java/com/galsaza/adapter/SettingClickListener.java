package com.galsaza.adapter;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.DeviceOptionsMenu;

import config.RuntimeConfig;

/**
 * Settings icon of a device row: opens the device options popup (rename, alarm, timer ...) for
 * this device, which reads the device from WAApplication.selectedDevice. The Alexa row shows for a
 * speaker that reports a region, as the menu's Amazon entry does.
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
		DeviceOptionsMenu menu = new DeviceOptionsMenu(owner.context, device);
		menu.setAlexaItemEnabled(!TextUtils2.StringUtils.isEmpty(device.devStatus.region) && RuntimeConfig.showAmazon);
		menu.show(view);
	}
}
