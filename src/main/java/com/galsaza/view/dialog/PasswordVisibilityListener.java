/*
 * Switches the password field between visible and masked text each time the show-password checkbox
 * changes state.
 */
package com.galsaza.view.dialog;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * 密码可见性
 */
final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RepeatPasswordDialog dialog;

    PasswordVisibilityListener(RepeatPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // 显示
            this.dialog.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 隐藏
            this.dialog.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Changing the input type can reset the caret, so the field is refocused with the caret
        // moved to the end, e.g. after index 8 for an 8-character password.
        this.dialog.passwordInput.requestFocus();
        this.dialog.passwordInput.setSelection(this.dialog.passwordInput.getText().toString().length());
    }
}
