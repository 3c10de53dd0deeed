/*
 * Empties the password field of its DevicePasswordDialog when the clear button is tapped.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
  final DevicePasswordDialog dialog;

  ClearTextClickListener(DevicePasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.passwordInput.setText("");
  }
}
