/*
 * Handles the result dialog of a forced upgrade. Confirming dismisses it, sets the activity's
 * finished flag and closes the activity, also raising two static ZoloLinkStartedFragment flags
 * when fromSource is easylink. Cancelling cancels the loading dialog and dismisses the given one.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dialog.OkDialogListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ZoloLinkStartedFragment;

final class ForceUpgradeDialogListener implements OkDialogListener {
    final DeviceForceUpgradeActivity activity;

    ForceUpgradeDialogListener(DeviceForceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // fromSource must be non-null, or equals throws.
        if (activity.fromSource.equals("easylink")) {
            ZoloLinkStartedFragment.isAlexaMode = true;
            ZoloLinkStartedFragment.isLinkStarted = true;
        }
        dialog.dismiss();
        // finished keeps ForceUpgradeDialogShower from showing the loading dialog once the
        // activity is closing.
        activity.finished = true;
        activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        activity.loadingDialog.cancel();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
