/*
 * Passes the adapter's device list and the typed group name to the dialog's listener; the dialog
 * stays open, so closing is up to that listener.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class GroupConfirmClickListener implements View.OnClickListener {
  final GroupNameDialog dialog;

  GroupConfirmClickListener(GroupNameDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (dialog.listener != null) {
      dialog.listener.onGroupNamed(dialog.groupAdapter.getItems(), dialog.nameInput.getText().toString());
    }
  }
}
