package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;

/**
 * Counts the reboot step after the firmware is written: the bar fills over REBOOT_SECONDS. It
 * runs while cancelled is true (set by start); UpgradeListener or UpgradeExitTask clear it to stop
 * the count. Running out of time shows the reboot-timeout message.
 */
final class RebootListener extends Thread {
	static final int REBOOT_SECONDS = 180;
	final DeviceNewUpgradeActivity activity;
	volatile boolean cancelled = false;

	RebootListener(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public synchronized void start() {
		cancelled = true;
		super.start();
	}

	@Override
	public void run() {
		long begin = System.currentTimeMillis();
		while (cancelled) {
			int elapsed = (int) ((System.currentTimeMillis() - begin) / 1000);
			if (elapsed >= REBOOT_SECONDS) {
				cancelled = false;
				activity.upgradeListener.cancel();
				activity.showDialog(activity.getString(R.string.dev_reboat_timeout));
				return;
			}
			// The last percent is left to UpgradeListener, which sees the speaker back.
			activity.postProgress(Math.min(99, elapsed * 100 / REBOOT_SECONDS));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
