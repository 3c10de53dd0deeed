package com.galsaza.view.pagesdevconfig;

import android.text.Html;

import com.galsaza.MusicMecca.R;

/**
 * Upgrade (write) step: the download is over, so its bar is full and its step reads finished; shows
 * the write percentage and status text.
 */
final class NewUpgradeMessageUpdater implements Runnable {
	final DeviceNewUpgradeActivity activity;
	final String text;
	final int progress;

	NewUpgradeMessageUpdater(DeviceNewUpgradeActivity activity, String text, int progress) {
		this.activity = activity;
		this.text = text;
		this.progress = progress;
	}

	@Override
	public void run() {
		activity.downloadProgress.setProgress(100);
		activity.downloadPercentText.setText("100%");
		activity.downloadStepText.setText(Html.fromHtml(String.format(activity.downloadStepFormat, activity.getString(R.string.dev_upgrade_status_finish))));
		activity.upgradeProgress.setProgress(progress);
		activity.upgradePercentText.setText(progress + "%");
		activity.upgradeStepText.setText(Html.fromHtml(String.format(activity.upgradeStepFormat, text)));
	}
}
