/*
 * Sets the download bar, its percent label and the step text from one posted value and text. The
 * step text is filled into downloadStepFormat and read as HTML. Unlike the write-step updater, it
 * leaves the upgrade row as it is.
 */
package com.galsaza.view.pagesdevconfig;

import android.text.Html;

/**
 * Download step: percentage and status text.
 */
final class NewUpgradeStatusUpdater implements Runnable {
	final DeviceNewUpgradeActivity activity;
	final int progress;
	final String text;

	NewUpgradeStatusUpdater(DeviceNewUpgradeActivity activity, int progress, String text) {
		this.activity = activity;
		this.progress = progress;
		this.text = text;
	}

	@Override
	public void run() {
		activity.downloadProgress.setProgress(progress);
		activity.downloadPercentText.setText(progress + "%");
		activity.downloadStepText.setText(Html.fromHtml(String.format(activity.downloadStepFormat, text)));
	}
}
