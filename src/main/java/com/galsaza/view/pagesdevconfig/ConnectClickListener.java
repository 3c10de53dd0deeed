/*
 * When clicked, asks the access-point connect activity to load its device list again through
 * loadDeviceList.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class ConnectClickListener implements View.OnClickListener {
   final DeviceConnectAPActivity activity;

   ConnectClickListener(DeviceConnectAPActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.loadDeviceList();
   }
}
