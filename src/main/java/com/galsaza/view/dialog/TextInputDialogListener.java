/*
 * Results of TextInputDialog: onConfirm gets the typed text and onCancel the cancel tap, and the
 * dialog dismisses itself after either.
 */
package com.galsaza.view.dialog;

public abstract interface TextInputDialogListener
{

	public abstract void onCancel();

	public abstract void onConfirm(String text);
}
