/*
 * Passes a tap on the replace dialog's confirm button to its listener's onConfirm. With no
 * listener set, the tap does nothing, and the dialog is not dismissed here.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ReplacePresetConfirmListener implements View.OnClickListener
{
	ReplacePresetConfirmListener(ReplacePresetDialog replacePresetDialog) {
		dialog = replacePresetDialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.listener != null)
			dialog.listener.onConfirm(dialog);
	}

	final ReplacePresetDialog dialog;
}
