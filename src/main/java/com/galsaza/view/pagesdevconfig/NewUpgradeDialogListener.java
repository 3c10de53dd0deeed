/*
 * Handles the dialog shown by DeviceNewUpgradeActivity. Confirming dismisses it, sets backupMode
 * and leaves the upgrade page. Cancelling cancels the loading dialog and dismisses the given one
 * when present.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dialog.OkDialogListener;

final class NewUpgradeDialogListener implements OkDialogListener {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeDialogListener(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // backupMode keeps NewUpgradeDialogShower from showing the loading dialog again.
        activity.backupMode = true;
        activity.leaveUpgradePage();
    }

    @Override
    public void onCancel(Dialog dialog) {
        activity.loadingDialog.cancel();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
