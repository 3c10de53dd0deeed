/*
 * Reports a confirm-button tap to the NoticeDialog's listener, if one is set, without dismissing
 * the dialog.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class NoticeDialogConfirmListener implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeDialogConfirmListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
