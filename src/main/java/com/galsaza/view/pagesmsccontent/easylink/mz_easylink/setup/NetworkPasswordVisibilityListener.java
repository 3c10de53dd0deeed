/*
 * Checkbox listener that switches the password field between plain and masked text, and keeps
 * focus and the cursor at the end of the typed text.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.text.InputType;
import android.widget.CompoundButton;

final class NetworkPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LinkNetworkFragment fragment;

    NetworkPasswordVisibilityListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The keyboard is hidden first, and focus is requested back on the field after the type
        // change.
        fragment.hideKeyboard();

        if (isChecked) {
            // Show password as plain text
            fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // Hide password
            fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        fragment.passwordInput.requestFocus();
        // Puts the cursor after the last character, e.g. at index 8 for an eight-character
        // password, so typing continues at the end.
        fragment.passwordInput.setSelection(
                fragment.passwordInput.getText().toString().length());
    }
}
