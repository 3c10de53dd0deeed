/*
 * Receives a language dialog's confirm, with the selected code, or its cancel.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

public abstract interface LanguageSelectListener {
	public abstract void onConfirm(Dialog dlg, String selection);

	public abstract void onCancel(Dialog dlg);
}
