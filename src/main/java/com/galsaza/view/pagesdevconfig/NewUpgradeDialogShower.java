/*
 * Runnable that shows the activity's loading dialog with the given message as its alias. It does
 * so only if the dialog exists, is not already showing and backupMode is still false.
 */
package com.galsaza.view.pagesdevconfig;

final class NewUpgradeDialogShower implements Runnable {
    final DeviceNewUpgradeActivity activity;
    final String message;

    NewUpgradeDialogShower(DeviceNewUpgradeActivity activity, String string) {
        this.activity = activity;
        this.message = string;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing() && !activity.backupMode) {
            activity.loadingDialog.setAlias(message);
            activity.loadingDialog.show();
        }
    }
}
