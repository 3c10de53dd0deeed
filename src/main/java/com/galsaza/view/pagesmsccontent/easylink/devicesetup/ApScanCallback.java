/*
 * Receives the device's access-point scan. A failure posts NoApScanRunnable, and a non-empty
 * result goes to the fragment's updateNetworkList together with the SSID captured earlier. Both
 * paths are ignored once the fragment has no handler or activity, and a successful but empty scan
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.action.ApListListener;
import com.galsaza.model.ApScanItem;

import java.util.List;

final class ApScanCallback implements ApListListener {
   final DeviceStatusHandler parent;
   final String ssid;

   ApScanCallback(DeviceStatusHandler parent, String ssid) {
      this.parent = parent;
      this.ssid = ssid;
   }

   @Override
   public final void onFailure() {
      if(this.parent.fragment.handler != null && this.parent.fragment.getActivity() != null) {
         this.parent.fragment.handler.post(new NoApScanRunnable(this));
      }

   }

   @Override
   public final void onSuccess(String response, List<ApScanItem> items) {
      if(this.parent.fragment.handler != null && this.parent.fragment.getActivity() != null) {
         if(items.size() > 0) {
            this.parent.fragment.updateNetworkList(this.ssid, items);
         }
      }

   }
}
