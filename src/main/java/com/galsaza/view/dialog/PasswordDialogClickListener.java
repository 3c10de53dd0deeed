/*
 * Handles PasswordDialog's buttons: cancel dismisses the dialog, and confirm checks the typed
 * password and hands it on.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PasswordDialogClickListener implements View.OnClickListener {
	final PasswordDialog dialog;
	
	PasswordDialogClickListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		
		if (v == dialog.cancelButton) {
			dialog.dismiss();
		}
		else if(v == dialog.confirmButton) {
			String password = dialog.passwordInput.getText().toString();
			// Five or more characters pass, so "abcde" is accepted while "abcd" shows the error
			// toast.
			if(password != null && password.length() > 0 && password.length()>=5) {
				// Without a listener, a valid password is neither delivered nor closes the dialog.
				if(dialog.listener != null) {
					dialog.listener.onPasswordEntered(password);
					dialog.dismiss();
				}	
			}
			else {
				// The toast call needs an Activity, so the dialog must have been built with an
				// Activity context or this cast throws.
				WAApplication.instance.showToast((Activity)this.dialog.context, this.dialog.context.getResources().getString(R.string.ap_pwd_error));
			}
		}
	}
}
