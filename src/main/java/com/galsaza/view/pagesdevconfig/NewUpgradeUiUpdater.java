package com.galsaza.view.pagesdevconfig;

/**
 * Hides the "preparing" wait dialog once the speaker reports its first upgrade state.
 */
final class NewUpgradeUiUpdater implements Runnable {
	final DeviceNewUpgradeActivity activity;

	NewUpgradeUiUpdater(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
			activity.waitDialog.dismiss();
		}
	}
}
