/*
 * Receives the confirm and cancel taps of a ReplacePresetDialog; each call is given the dialog
 * itself.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

public interface ReplaceDialogListener
{
    public abstract void onConfirm(Dialog dialog);

    public abstract void onCancel(Dialog dialog);
}
