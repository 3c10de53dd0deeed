/*
 * The page is held only to pass it to the static AboutDeviceActivity.restoreFactorySettings call.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dialog.OkNewDialogListener;

/**
 * Factory-restore confirmation: confirm sends restoreToDefault, cancel only closes the dialog.
 */
final class RemoveFavoriteHandler implements OkNewDialogListener {
	final AboutDeviceActivity activity;

	RemoveFavoriteHandler(AboutDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog dialog) {
		// The dialog is closed before the restore call, so it does not stay on screen while the
		// request runs.
		dialog.dismiss();
		AboutDeviceActivity.restoreFactorySettings(activity);
	}

	@Override
	public final void onCancel(Dialog dialog) {
		dialog.dismiss();
	}
}
