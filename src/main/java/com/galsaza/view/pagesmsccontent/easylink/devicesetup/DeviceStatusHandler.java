/*
 * First step in loading the network list. When the device status arrives, its hex-encoded ESSID is
 * decoded and stored as the fragment's targetSsid, and an access-point scan is requested for the
 * selected device through ApScanCallback. A status failure posts ApScanFailedRunnable, unless the
 * fragment has lost its handler or activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.action.DeviceApi;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.HexUtils;

final class DeviceStatusHandler implements DeviceStatusListener {
   final ChooseNetworkFragment fragment;

   DeviceStatusHandler(ChooseNetworkFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Throwable error) {
      if(this.fragment.handler != null && this.fragment.getActivity() != null) {
         this.fragment.handler.post(new ApScanFailedRunnable(this));
      }

   }

   @Override
   public final void onSuccess(String response, DeviceProperty property) {
      String ssid = HexUtils.decodeHexString(property.essid);
      this.fragment.targetSsid = ssid;
      DeviceItem device = WAApplication.instance.selectedDevice;
      DeviceApi.getApList(device, new ApScanCallback(this, ssid));
   }
}
