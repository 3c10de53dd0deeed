/*
 * Click handler that also calls exitActivity, so the close control and the back control leave this
 * screen the same way.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AddMoreServicesCloseListener implements View.OnClickListener {
  final AddMoreServicesActivity activity;

  AddMoreServicesCloseListener(AddMoreServicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.exitActivity();
  }
}
