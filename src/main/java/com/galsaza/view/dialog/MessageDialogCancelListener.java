/*
 * Forwards the cancel button click to the dialog's actionListener.onCancel and does nothing when
 * no listener is set; the dialog stays open.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class MessageDialogCancelListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogCancelListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.actionListener != null) {
            this.dialog.actionListener.onCancel();
        }
    }
}
