/*
 * Shows the final provisioning message. It hides the progress dialog, then builds an alert with a
 * single confirm button that closes both the alert and the activity.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.app.AlertDialog;

import com.galsaza.MusicMecca.R;

final class ExitDialogRunnable implements Runnable {

    ExitDialogRunnable(ChooseWiFiActivity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    /**
     * Package-private so that DialogDismissListener can finish the activity.
     */
    final ChooseWiFiActivity activity;
    private final String message;

    @Override
    public final void run() {
        // This runs from the activity's handler, which belongs to the main thread. So
        // runOnUiThread performs the hide at once, before the alert is created.
        activity.runOnUiThread(new ProgressDialogRunnable(activity, false, null));
        final AlertDialog dialog = new AlertDialog.Builder(activity.context).create();
        dialog.setMessage(this.message);

        dialog.setButton(activity.getString(R.string.lan_confirm), new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
