/*
 * Handles the buttons of the logout prompt that MyRadioFragment builds. Confirming dismisses the
 * dialog and then logs out through RadioNetAccount with the fragment's activity. Cancelling only
 * dismisses it.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Dialog;

import com.galsaza.view.dialog.OkDialogListener;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;

final class LogoutDialogListener
	implements OkDialogListener {
	
	final MyRadioFragment fragment;
	
	LogoutDialogListener(MyRadioFragment fragment) {
		this.fragment = fragment;
	}


    @Override
    public final void onConfirm(Dialog dialog) {
    	dialog.dismiss();
    	RadioNetAccount.logout(fragment.activity);
    }

    @Override
    public final void onCancel(Dialog dialog) {
    	dialog.dismiss();
    }
	
}
