/*
 * When its SimpleCallback completes, flips the selected device's hideSsid setting: a current "0"
 * sends "1" and any other value sends "0", through HttpClientUtils.getAsync with a
 * ToggleResponseHandler. Sending "0" while the device's psk is empty also opens the window dialog
 * right after the request is issued.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.adapter.SimpleCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HttpClientUtils;

final class ToggleListener implements SimpleCallback {
   final AboutDeviceActivity activity;

   ToggleListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDone() {
      DeviceItem device = WAApplication.instance.selectedDevice;
      boolean currentlyOff = device.devStatus.hideSsid.equals("0");
      String newValue;
      if(currentlyOff) {
         newValue = "1";
      } else {
         newValue = "0";
      }

      DeviceItem current = WAApplication.instance.selectedDevice;
      HttpClientUtils.getAsync(current.ip, newValue, new ToggleResponseHandler(this.activity, current, newValue));
      if(newValue.equalsIgnoreCase("0") && device.devStatus.psk.isEmpty()) {
         this.activity.showWindowDialog();
      }

   }
}
