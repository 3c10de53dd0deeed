/*
 * Sends the auto-play switch state to the selected device through AutoPlayRequests.setAutoPlay
 * with its IP: checked sends "1", unchecked sends "0". With no selected device, the change is not
 * sent.
 */
package com.galsaza.view.pagesdevconfig;

import android.widget.CompoundButton;

import com.galsaza.action.autoplay.AutoPlayRequests;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
   final AboutDeviceActivity activity;

   SwitchListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      DeviceItem device = WAApplication.instance.selectedDevice;
      if(device != null) {
         String value;
         if(isChecked) {
            value = "1";
         } else {
            value = "0";
         }

         AutoPlayRequests.setAutoPlay(device.ip, value);
      }

   }
}
