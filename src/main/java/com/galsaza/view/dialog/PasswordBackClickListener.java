/*
 * Forwards a tap on the header back button to the password dialog's listener; with no listener
 * set, nothing happens.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class PasswordBackClickListener implements View.OnClickListener {
  final DevicePasswordDialog dialog;

  PasswordBackClickListener(DevicePasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (dialog.listener != null) {
      dialog.listener.onBack(dialog);
    }
  }
}
