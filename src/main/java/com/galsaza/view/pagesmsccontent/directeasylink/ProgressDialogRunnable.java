/*
 * Shows or hides the activity's shared progress dialog, creating it on first use. The dialog
 * cannot be cancelled by the back key or by a touch outside it. Callers pass this to runOnUiThread
 * because dialogs are UI objects.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.app.ProgressDialog;

final class ProgressDialogRunnable implements Runnable {

    private final String message;
    private final ChooseWiFiActivity activity;
    private final boolean show;

    ProgressDialogRunnable(ChooseWiFiActivity activity, boolean show, String message) {
        super();
        this.activity = activity;
        this.show = show;
        this.message = message;
    }

    @Override
    public final void run() {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity.context);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setCanceledOnTouchOutside(false);
        }

        // Showing while the dialog is already visible only replaces its message. There is one
        // dialog per activity, so repeated calls do not stack dialogs.
        if (show) {
            activity.progressDialog.setMessage(message);
            if (!activity.progressDialog.isShowing())
                activity.progressDialog.show();
        } else {
            // A hide with no earlier show still creates the dialog first, then dismisses it.
            activity.progressDialog.dismiss();
        }
    }
}
