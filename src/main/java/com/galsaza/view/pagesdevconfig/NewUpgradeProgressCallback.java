/*
 * Maps each legacy-flow callback onto DeviceNewUpgradeActivity. Download states go through
 * postStatus, burn progress goes through postMessage, and failures go through showDialog. Every
 * status-code callback and onStatusCheckFailed calls runUiUpdate first, but the burn callbacks do
 * not. onUpdateStart, onBurnPercentStart and onCancelled only log.
 */
package com.galsaza.view.pagesdevconfig;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.FolderPageHandler;

/**
 * Drives the upgrade screen from the legacy update flow (status codes of getMvRemoteUpdateStatus,
 * then burn percent). 10/25/40 are download states, 20 and 31 end the flow with a failure, 32
 * starts the burn; at 100 % the speaker reboots.
 */
final class NewUpgradeProgressCallback implements FolderPageHandler {
	final DeviceNewUpgradeActivity activity;

	NewUpgradeProgressCallback(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Looks up a string resource through the activity's Resources.
	 */
	private String text(int resId) {
		return activity.getResources().getString(resId);
	}

	@Override
	public void onUpdateStart() {
		Log.i("MUZO-UI", "legacy update onUpdateStart");
	}

	@Override
	public void onUpdateStartFailed() {
		activity.runUiUpdate();
		activity.showDialog(text(R.string.backup_mode_upgrade_startfailed));
	}

	@Override
	public void onStatusCode10() {
		activity.runUiUpdate();
		// Codes 10 and 25 keep the download bar at 0, and only 40 sets it to 100.
		activity.postStatus(0, text(R.string.dev_download_status_loading));
	}

	@Override
	public void onStatusCode25() {
		activity.runUiUpdate();
		activity.postStatus(0, text(R.string.dev_download_status_loading));
	}

	@Override
	public void onStatusCode40() {
		activity.runUiUpdate();
		activity.postStatus(100, text(R.string.dev_download_status_loading));
	}

	@Override
	public void onStatusCode20() {
		activity.runUiUpdate();
		activity.showDialog(text(R.string.backup_mode_download_failed));
	}

	@Override
	public void onStatusCode31() {
		activity.runUiUpdate();
		activity.showDialog(text(R.string.backup_mode_upgrade_failed));
	}

	@Override
	public void onStatusCheckFailed() {
		activity.runUiUpdate();
		activity.showDialog(text(R.string.backup_mode_upgrade_failed));
	}

	@Override
	public void onBurnStart() {
		activity.postMessage(0, text(R.string.dev_upgrade_status_start));
	}

	@Override
	public void onBurnPercentStart() {
		Log.i("MUZO-UI", "legacy update burn percent polling");
	}

	@Override
	public void onBurnPercent(int percent) {
		// Below 100, the burn percentage is shown with the start text; at 100 the finish text is
		// shown.
		if (percent < 100) {
			activity.postMessage(percent, text(R.string.dev_upgrade_status_start));
			return;
		}
		activity.postMessage(100, text(R.string.dev_upgrade_status_finish));
		DeviceNewUpgradeActivity.removeSelectedDevice();
		// Thread.start may be called only once per object, so these two starts expect a single
		// report of 100. upgradeListener is started before rebootListener.
		activity.upgradeListener.start();
		activity.rebootListener.start();
	}

	@Override
	public void onBurnPercentFailed() {
		activity.showDialog(text(R.string.backup_mode_upgrade_failed));
	}

	@Override
	public void onCancelled() {
		Log.i("MUZO-UI", "legacy update cancelled");
	}
}
