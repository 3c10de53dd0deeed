/*
 * Passes a cancel tap and the OkNewDialog itself to its listener so the listener can dismiss it;
 * with no listener the tap is ignored.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class OkNewDialogCancelListener implements View.OnClickListener {
    final OkNewDialog dialog;

    OkNewDialogCancelListener(OkNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel(this.dialog);
        }
    }
}
