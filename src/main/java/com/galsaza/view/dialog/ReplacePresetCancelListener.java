/*
 * Passes a tap on the replace dialog's cancel button to its listener's onCancel. With no listener
 * set, the tap does nothing, and the dialog is not dismissed here.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ReplacePresetCancelListener implements View.OnClickListener
{
	ReplacePresetCancelListener(ReplacePresetDialog replacePresetDialog) {
		dialog = replacePresetDialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.listener != null)
			dialog.listener.onCancel(dialog);
	}

	final ReplacePresetDialog dialog;
}
