/*
 * Button callbacks for NoticeDialog; the implementation decides whether to dismiss it.
 */
package com.galsaza.view.dialog;

public abstract interface NoticeDialogListener
{

  public abstract void onConfirm();

  public abstract void onCancel();

}
