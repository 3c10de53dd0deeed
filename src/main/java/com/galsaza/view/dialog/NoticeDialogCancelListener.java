/*
 * Reports a cancel-button tap to the NoticeDialog's listener, if one is set, and leaves the dialog
 * open.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class NoticeDialogCancelListener implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeDialogCancelListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
