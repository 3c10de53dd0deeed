/*
 * Click handler that leaves the add-more-services screen by calling the activity's exitActivity,
 * whatever view was clicked.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AddMoreServicesBackListener implements View.OnClickListener {
  final AddMoreServicesActivity activity;

  AddMoreServicesBackListener(AddMoreServicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.exitActivity();
  }
}
