/*
 * Switches the password field between shown and hidden text when its compound button is checked or
 * unchecked.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordInputFragment outer;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        outer.hideKeyboard();

        // Changing the input type moves the cursor, so focus is requested again and the caret
        // placed after the last character; for the text "abc" the selection goes to 3.
        if (isChecked)
            outer.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        else {
            outer.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

        outer.passwordInput.requestFocus();
        outer.passwordInput.setSelection(outer.passwordInput.getText().toString().length());
    }

    PasswordVisibilityListener(PasswordInputFragment fragment) {
        this.outer = fragment;
    }
}
