/*
 * Handles TextInputDialog's two buttons. Every tap first clears focus and hides the soft keyboard.
 * Then cancel reports onCancel and confirm reports the field's text, and each is followed by
 * dismiss.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class TextInputDialogClickListener implements View.OnClickListener {
	final TextInputDialog dialog;
	
	TextInputDialogClickListener(TextInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {

	
		// hide the soft keyboard before handling the click
		dialog.inputField.clearFocus();
		final InputMethodManager inputMethodManager = (InputMethodManager)dialog.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null && inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(dialog.inputField.getWindowToken(), 0);
		}
		
		if (v == dialog.cancelButton) {
			// With no listener, neither button dismisses the dialog; the tap only hides the
			// keyboard.
			if(dialog.listener != null) {
				dialog.listener.onCancel();
				dialog.dismiss();
			}
		}
		else if(v == dialog.confirmButton) {
			if(dialog.listener != null) {
				// The text is passed exactly as typed, without trimming, so " " reaches onConfirm
				// as a single space.
				dialog.listener.onConfirm( dialog.inputField.getText().toString() );
				dialog.dismiss();
			}
		}
	}
}
