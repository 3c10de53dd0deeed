package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.service.UpnpDeviceManager;

/**
 * Waits for the upgraded speaker to come back: it leaves the device list when the firmware is
 * written (and while it reboots) and is back once discovery lists its uuid again. Then the reboot
 * step completes and the success message is shown.
 */
final class UpgradeListener extends Thread {
	final DeviceNewUpgradeActivity activity;
	private volatile boolean cancelled = false;

	UpgradeListener(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	void cancel() {
		cancelled = true;
		interrupt();
	}

	@Override
	public void run() {
		boolean gone = false;
		while (!cancelled) {
			try {
				Thread.sleep(activity.pollInterval);
			} catch (InterruptedException e) {
				return;
			}
			if (cancelled) {
				return;
			}
			if (UpnpDeviceManager.getInstance().getDevice(activity.deviceId) == null) {
				gone = true;
			} else if (gone) {
				activity.rebootListener.cancelled = false;
				activity.postProgress(100);
				activity.showDialog(activity.getString(R.string.dev_update_msg_upgrade_ok));
				return;
			}
		}
	}
}
