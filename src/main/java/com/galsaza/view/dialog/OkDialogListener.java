/*
 * Button callbacks for OkDialog, each given the dialog so the handler can close it.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

public abstract interface OkDialogListener
{

	public abstract void onConfirm(Dialog dialog);

	public abstract void onCancel(Dialog dialog);
}
