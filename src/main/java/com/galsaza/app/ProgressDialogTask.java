/*
 * Shows or hides the single loading dialog stored on the application. Showing while a dialog is
 * visible only updates its title; otherwise a new non-cancelable LoadingDialog is made for the
 * given activity. Hiding dismisses a visible dialog and clears the field. Any exception is printed
 * and swallowed, so a failed show or hide leaves the field as it was at that point.
 */
package com.galsaza.app;

import android.app.Activity;

import com.galsaza.view.dialog.LoadingDialog;

final class ProgressDialogTask implements Runnable {

    ProgressDialogTask(final WAApplication application, final boolean show, final String message,
            final Activity activity) {
        super();
        this.application = application;
        this.show = show;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (show) {
                if (application.progressDialog != null && application.progressDialog.isShowing()) {
                    application.progressDialog.withTitle(message);
                    return;
                }
                // The new dialog replaces the stored one even when a hidden dialog was still held,
                // so only one dialog is tracked.
                application.progressDialog = new LoadingDialog(activity);
                application.progressDialog.withTitle(message);
                application.progressDialog.setCanceledOnTouchOutside(false);
                application.progressDialog.setCancelable(false);
                application.progressDialog.show();
            } else {
                if (application.progressDialog != null && application.progressDialog.isShowing()) {
                    application.progressDialog.dismiss();
                    // Cleared so the next show creates a fresh dialog; a stored dialog that is not
                    // showing is left in place.
                    application.progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final WAApplication application;
    final Activity activity;
    final String message;
    final boolean show;
}
