/*
 * Runs the owner's action callback when one is set, then dismisses the owner's dialog in either
 * case.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ActionSheetCancelListener implements View.OnClickListener {
  final ActionSheetDialog owner;

  ActionSheetCancelListener(ActionSheetDialog dialog) {
    owner = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (owner.listener != null) {
      owner.listener.onAction();
    }
    owner.dialog.dismiss();
  }
}
