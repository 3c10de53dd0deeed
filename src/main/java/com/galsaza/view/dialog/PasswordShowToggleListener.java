/*
 * Switches PasswordDialog's field between plain and masked text when the show-password toggle
 * changes, hiding the keyboard first.
 */
package com.galsaza.view.dialog;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordShowToggleListener implements CompoundButton.OnCheckedChangeListener {
	final PasswordDialog dialog;
	
	PasswordShowToggleListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.dialog.hideKeyboard();
		
		if (isChecked) {
			this.dialog.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			this.dialog.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Refocuses the field and puts the cursor after the last character, for example at 6 for a
		// six-character entry, so typing continues at the end after the type change.
		this.dialog.passwordInput.requestFocus();
		this.dialog.passwordInput.setSelection(this.dialog.passwordInput.getText().toString().length());
	}
	
}
