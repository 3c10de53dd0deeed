/*
 * Forwards a tap on the cancel button to the dialog's listener if one is set; this listener does
 * not dismiss the dialog.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final LanguageSettingDialog dialog;

	CancelClickListener(LanguageSettingDialog d) {
		super();
		this.dialog = d;
	}

	@Override
	public final void onClick(View view) {
		if (this.dialog.listener != null)
			this.dialog.listener.onCancel(this.dialog);
	}
}
