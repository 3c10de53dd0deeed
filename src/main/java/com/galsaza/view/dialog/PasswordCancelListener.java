/*
 * Forwards the cancel button to the dialog callback's onCancel. It does not dismiss the dialog,
 * and without a callback the tap does nothing.
 */
package com.galsaza.view.dialog;

import android.view.View;

/**
 * 取消按钮
 */
final class PasswordCancelListener implements View.OnClickListener {
    final RepeatPasswordDialog dialog;

    PasswordCancelListener(RepeatPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
