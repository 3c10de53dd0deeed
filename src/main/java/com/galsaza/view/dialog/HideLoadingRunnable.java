/*
 * Calls showMessageOnUi with false and no text for the popup's context, which must be an Activity
 * or the cast fails.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
	final ShutdownTimerPopup dialog;

	HideLoadingRunnable(ShutdownTimerPopup r) {
		super();
		this.dialog = r;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(
				(Activity) this.dialog.context, false, null);
	}
}
