/*
 * Click handler that closes the device content screen by finishing its activity.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class DeviceContentBackListener implements View.OnClickListener {
  final DeviceContentActivity activity;

  DeviceContentBackListener(DeviceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
