/*
 * Receives DevicePasswordDialog's confirm, empty-confirm and back actions.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

public interface PasswordDialogListener {
    void onConfirm(Dialog dialog, String pwd);
    void onEmptyConfirm(Dialog dialog);
    void onBack(Dialog dialog);
}
