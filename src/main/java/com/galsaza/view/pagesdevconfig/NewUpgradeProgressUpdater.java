/*
 * Sets the reboot bar and its percent label to the posted value. The step text is rebootStepFormat
 * filled with rebootStatusStart and read as HTML, so it reads the same at every percentage.
 */
package com.galsaza.view.pagesdevconfig;

import android.text.Html;

/**
 * Reboot step: percentage of the reboot wait.
 */
final class NewUpgradeProgressUpdater implements Runnable {
	final DeviceNewUpgradeActivity activity;
	final int progress;

	NewUpgradeProgressUpdater(DeviceNewUpgradeActivity activity, int progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public void run() {
		activity.rebootProgress.setProgress(progress);
		activity.rebootTimeText.setText(progress + "%");
		activity.rebootStepText.setText(Html.fromHtml(String.format(activity.rebootStepFormat, activity.rebootStatusStart)));
	}
}
