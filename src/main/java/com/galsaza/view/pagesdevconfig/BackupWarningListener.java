package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.content.res.Resources;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

/**
 * Warning shown for a backup firmware build: confirm goes on to the upgrade dialog, cancel only
 * closes the warning.
 */
final class BackupWarningListener implements OkDialogListener {
	final AboutDeviceActivity activity;
	final DeviceItem device;
	final OkDialog dialog;
	final Resources resources;

	BackupWarningListener(AboutDeviceActivity activity, DeviceItem device, OkDialog dialog, Resources resources) {
		this.activity = activity;
		this.device = device;
		this.dialog = dialog;
		this.resources = resources;
	}

	@Override
	public final void onConfirm(Dialog d) {
		dialog.dismiss();
		activity.showUpgradeDialog(device);
	}

	@Override
	public final void onCancel(Dialog d) {
		dialog.dismiss();
	}
}
