package com.galsaza.utils.FirmwareUpdateWithApp;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * Hands the device to be upgraded to the upgrade screens, which read it from selectedDevice.
 */
public final class ActionCallback {

	public static void setDevice(DeviceItem device) {
		WAApplication.instance.selectedDevice = device;
	}
}
