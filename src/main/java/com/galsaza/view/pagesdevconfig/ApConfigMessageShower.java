/*
 * A Runnable that carries one wait text for DeviceConnectAPActivity and, when run, switches the
 * app's loading message on with that text.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

/**
 * Shows the given wait message on the UI thread.
 */
final class ApConfigMessageShower implements Runnable {
	final DeviceConnectAPActivity activity;
	final String message;

	ApConfigMessageShower(DeviceConnectAPActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(activity, true, message);
	}
}
