/*
 * Click handler that only dismisses its AlexaGroupDialog, which attaches it to that dialog's
 * confirm button.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class AlexaCloseClickListener implements View.OnClickListener {
  final AlexaGroupDialog dialog;

  AlexaCloseClickListener(AlexaGroupDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
