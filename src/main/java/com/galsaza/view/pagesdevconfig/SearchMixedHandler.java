/*
 * On confirm, hands the device to FirmwareUpdateWithApp.ActionCallback and sets
 * WAApplication.keepWifiLock before starting an upgrade activity. AppConfig.useLegacyUpgrade
 * chooses DeviceUpgradeActivity or DeviceNewUpgradeActivity.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

import config.AppConfig;

/**
 * "New version" dialog of the about screen: confirm opens the upgrade screen for the device,
 * both buttons reset its status first.
 */
final class SearchMixedHandler implements OkDialogListener {
	final AboutDeviceActivity activity;
	final DeviceItem device;
	final OkDialog dialog;

	SearchMixedHandler(AboutDeviceActivity activity, DeviceItem device, OkDialog dialog) {
		this.activity = activity;
		this.device = device;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm(Dialog d) {
		// Dismisses the OkDialog passed to the constructor, not the Dialog argument d.
		dialog.dismiss();
		device.devStatus.markDirty();
		com.galsaza.utils.FirmwareUpdateWithApp.ActionCallback.setDevice(device);
		WAApplication.keepWifiLock = true;
		// When the flag is true the legacy page opens, and otherwise the new one.
		if (AppConfig.useLegacyUpgrade) {
			activity.startActivity(new Intent(activity, DeviceUpgradeActivity.class));
		} else {
			activity.startActivity(new Intent(activity, DeviceNewUpgradeActivity.class));
		}
	}

	@Override
	public final void onCancel(Dialog d) {
		// The dismiss and markDirty are the same as on confirm, but no device is handed on and no
		// page opens.
		dialog.dismiss();
		device.devStatus.markDirty();
	}
}
