package com.galsaza.view.pagesdevconfig;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

/**
 * Reply to a hidden-SSID change: once the device answers, its status keeps the value sent.
 */
final class ToggleResponseHandler extends StringResponseHandler {
	final AboutDeviceActivity activity;
	final DeviceItem device;
	final String value;

	ToggleResponseHandler(AboutDeviceActivity activity, DeviceItem device, String value) {
		this.activity = activity;
		this.device = device;
		this.value = value;
	}

	@Override
	public final void onText(String text) {
		super.onText(text);
		device.devStatus.hideSsid = value;
	}
}
