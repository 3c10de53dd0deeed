/*
 * Callback run when the cancel row of the song options popup is tapped, just before the popup is
 * dismissed.
 */
package com.galsaza.view.dialog;

public interface OptionsCancelListener
{
    public abstract void onCancel();
}
