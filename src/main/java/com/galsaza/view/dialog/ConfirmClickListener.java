/*
 * On a confirm tap, reports the checked language to the dialog's listener as en_us or zh_cn. If
 * there is no listener, or neither radio button is checked, nothing happens, and the dialog is not
 * dismissed here.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final LanguageSettingDialog dialog;

	ConfirmClickListener(LanguageSettingDialog d) {
		super();
		this.dialog = d;
	}

	@Override
	public final void onClick(View view) {
		if (this.dialog.listener != null) {
			if (this.dialog.englishButton.isChecked()) {
				this.dialog.listener.onConfirm(this.dialog, "en_us");
			} else if (this.dialog.chineseButton.isChecked()) {
				this.dialog.listener.onConfirm(this.dialog, "zh_cn");
			}
		}
	}
}
