/*
 * Sends the password to the listener's onConfirm, or calls onEmptyConfirm when the field is empty.
 * Without a listener the tap is ignored and the dialog stays open.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class PasswordConfirmClickListener implements View.OnClickListener {
  final DevicePasswordDialog dialog;

  PasswordConfirmClickListener(DevicePasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (dialog.listener != null) {
      if (dialog.passwordInput.getText().toString().length() == 0) {
        dialog.listener.onEmptyConfirm(dialog);
      } else {
        dialog.listener.onConfirm(dialog, dialog.passwordInput.getText().toString());
      }
    }
  }
}
