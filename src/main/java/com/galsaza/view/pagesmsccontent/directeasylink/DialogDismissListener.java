/*
 * Button handler for the result dialog built in ExitDialogRunnable. A press dismisses that dialog
 * and finishes ChooseWiFiActivity, whatever the provisioning outcome was.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private final ExitDialogRunnable parentRunnable;
    private final AlertDialog dialog;

    DialogDismissListener(ExitDialogRunnable parentRunnable, AlertDialog dialog) {
        super();
        this.parentRunnable = parentRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Dismisses the dialog captured at construction, not the interface passed to onClick.
        this.dialog.dismiss();
        parentRunnable.activity.finish();
    }
}
