/*
 * Single-method callback receiving the dialog and the chosen name string.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

public interface DialogCallback {
	public void onDialogChoice(Dialog dialog, String name);
}
