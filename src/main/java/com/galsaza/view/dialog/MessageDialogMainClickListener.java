/*
 * Forwards the single button click, with the clicked view, to the dialog's mainClickListener when
 * one is set; the dialog stays open.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class MessageDialogMainClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogMainClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.mainClickListener != null) {
            this.dialog.mainClickListener.onClick(view);
        }
    }
}
