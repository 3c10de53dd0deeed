/*
 * Passes the password field's text unchanged, untrimmed and possibly empty, to the callback's
 * onConfirm. It does not dismiss the dialog, and it does nothing without a callback.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.CheckBox;

/**
 * 确认按钮
 */
final class RepeatPasswordConfirmListener implements View.OnClickListener {
    final RepeatPasswordDialog dialog;
    final CheckBox checkBox;

    RepeatPasswordConfirmListener(RepeatPasswordDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.callback != null) {
            checkBox.isChecked();
            this.dialog.callback.onConfirm(this.dialog.passwordInput.getText().toString());
        }
    }
}
