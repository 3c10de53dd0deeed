/*
 * Runnable that shows the activity's loading dialog with the given message as its alias. It does
 * so only when the dialog exists, is not already visible and the activity has not been marked
 * finished.
 */
package com.galsaza.view.pagesdevconfig;

final class ForceUpgradeDialogShower implements Runnable {
    final DeviceForceUpgradeActivity activity;
    final String message;

    ForceUpgradeDialogShower(DeviceForceUpgradeActivity activity, String string) {
        this.activity = activity;
        this.message = string;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing() && !activity.finished) {
            activity.loadingDialog.setAlias(message);
            activity.loadingDialog.show();
        }
    }
}
