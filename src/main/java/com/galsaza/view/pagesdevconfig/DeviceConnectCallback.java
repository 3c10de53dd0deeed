/*
 * Handles the device-status reply on the access-point connect page. Failure only calls
 * showMessageOnUi with false and no text. Success stores the properties on the activity, shows the
 * hex-decoded SSID through WifiLinkStatusUpdater on the UI thread, then requests the scan list for
 * the selected device.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.DeviceApi;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.HexUtils;

final class DeviceConnectCallback implements DeviceStatusListener {
   final DeviceConnectAPActivity activity;

   DeviceConnectCallback(DeviceConnectAPActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Throwable error) {
      WAApplication.instance.showMessageOnUi(this.activity, false, (String)null);
   }

   @Override
   public final void onSuccess(String response, DeviceProperty property) {
      this.activity.device = property;
      System.out.println("deviceProperty:" + property);
      String essid = property.essid;
      // the ESSID is reported hex-encoded
      String decodedSsid = HexUtils.decodeHexString(essid);
      this.activity.runOnUiThread(new WifiLinkStatusUpdater(this.activity, decodedSsid));
      // ApListCallback gets essid as reported, not decodedSsid, and compares that string with the
      // scanned SSIDs.
      DeviceApi.getApList(WAApplication.instance.selectedDevice, new ApListCallback(this, essid));
   }
}
