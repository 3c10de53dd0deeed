package com.galsaza.view.pagesdevconfig;

/**
 * Posted on the activity's handler to scan the device's access points again.
 */
final class ApListReloadTask implements Runnable {
	final DeviceConnectAPActivity activity;

	ApListReloadTask(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadDeviceList();
	}
}
