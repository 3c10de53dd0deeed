package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Runs on every dismiss, including cancel, since InputDialogListener dismisses in both cases.
 */
final class DismissListener implements android.content.DialogInterface.OnDismissListener {
	final PlaylistsFragment owner;

	DismissListener(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		Log.i("RHAPSODY", "onDismiss");
		// Once the name dialog has closed, the soft keyboard of its input field is hidden.
		owner.hideKeyboard(owner.createDialog.inputField);
	}
}
