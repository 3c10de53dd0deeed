/*
 * Passes a confirm tap and the OkDialog itself to its listener; taps are dropped when no listener
 * is set.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class OkDialogConfirmListener implements View.OnClickListener {
    final OkDialog dialog;

    OkDialogConfirmListener(OkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.listener != null)
            this.dialog.listener.onConfirm(this.dialog);
    }
}
