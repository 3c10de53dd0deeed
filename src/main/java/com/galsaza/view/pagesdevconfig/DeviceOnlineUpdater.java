package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;

/**
 * Shows whether the speaker to upgrade is reachable: online the three steps start from 0 %,
 * offline the download step says the speaker is offline.
 */
final class DeviceOnlineUpdater implements Runnable {
	final DeviceNewUpgradeActivity activity;
	final boolean online;

	DeviceOnlineUpdater(DeviceNewUpgradeActivity activity, boolean online) {
		this.activity = activity;
		this.online = online;
	}

	@Override
	public void run() {
		activity.downloadProgress.setProgress(0);
		activity.upgradeProgress.setProgress(0);
		activity.rebootProgress.setProgress(0);
		activity.downloadPercentText.setText("0%");
		activity.upgradePercentText.setText("0%");
		activity.rebootTimeText.setText("0%");
		if (!online) {
			activity.downloadStepText.setText(activity.getString(R.string.dev_offline_hint));
		}
	}
}
