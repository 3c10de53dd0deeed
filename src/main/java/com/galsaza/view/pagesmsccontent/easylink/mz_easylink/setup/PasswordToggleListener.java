/*
 * Switches a password field between visible and masked text when a checkbox changes. The soft
 * keyboard is hidden first, then focus returns to the field with the cursor after its last
 * character.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Listener to support the show/hide password visibility option.
 */
final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
	final NewInputPwdFragment host;
	
	PasswordToggleListener(NewInputPwdFragment host) {
		this.host = host;
	}

	@Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	host.hideKeyboard();
        // 据是否选中CheckBox来设置密码是否显示
        if (isChecked) {
            // 显示密码
            host.passwordEdit.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 隐藏密码
            host.passwordEdit.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
     // Move cursor to end.
        host.passwordEdit.requestFocus();
        // Putting the selection at the text length leaves the cursor after the last character once
        // the input type has changed. For an eight-character password the selection is 8.
        host.passwordEdit.setSelection(
                host.passwordEdit.getText().toString().length());
    }
}
