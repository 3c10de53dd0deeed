package com.galsaza.view.pagesdevconfig;

/**
 * Runs 3 s after the device was told to join another network: the phone's saved configuration
 * for the device's network is dropped and the page closes.
 */
final class ApConfigTask implements Runnable {
	final AboutDeviceActivity activity;

	ApConfigTask(AboutDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AboutDeviceActivity.deleteWifiConfig(activity);
		AboutDeviceActivity.closePage(activity);
	}
}
