/*
 * Forwards the confirm button click to the dialog's actionListener.onConfirm and does nothing when
 * no listener is set; the dialog stays open.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class MessageDialogConfirmListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogConfirmListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.actionListener != null) {
            this.dialog.actionListener.onConfirm();
        }
    }
}
