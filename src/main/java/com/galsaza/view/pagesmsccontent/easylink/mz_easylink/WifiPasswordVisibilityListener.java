/*
 * Toggle handler that switches the password field between masked and visible text.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.widget.CompoundButton;

final class WifiPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final WifiPasswordFragment fragment;
    
    WifiPasswordVisibilityListener(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        this.fragment.hideKeyboard();
        if (checked) {
            // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), which
            // shows the characters.
            this.fragment.passwordInput.setInputType(145);
        }
        else {
            // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), which masks
            // them.
            this.fragment.passwordInput.setInputType(129);
        }
        // Focus and selection are set again after the type change so the caret sits after the last
        // character, e.g. index 8 for an 8-character password.
        this.fragment.passwordInput.requestFocus();
        this.fragment.passwordInput.setSelection(this.fragment.passwordInput.getText().toString().length());
    }
}
