/*
 * Receives device properties for the about-device page. Failure clears the activity's pendingFlag,
 * which MenuItemClickListener checks before acting on any tap, and calls showMessageOnUi with
 * false. Success hands the properties to ConnectedDeviceUpdater on the UI thread.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;

final class DeviceInfoCallback implements DeviceStatusListener {
   final AboutDeviceActivity activity;

   DeviceInfoCallback(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Throwable error) {
      this.activity.pendingFlag = false;
      WAApplication.instance.showMessageOnUi(this.activity, false, (String)null);
   }

   @Override
   public final void onSuccess(String response, DeviceProperty deviceProperty) {
      this.activity.runOnUiThread(new ConnectedDeviceUpdater(this, deviceProperty));
   }
}
