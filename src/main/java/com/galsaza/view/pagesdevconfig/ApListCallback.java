/*
 * Turns a device's access-point scan into the connect page's list. onSuccess checks whether the
 * device's current SSID appears in the scan and appends a placeholder entry if it does not. It
 * then drops entries by SSID and BSSID rules and orders the rest by signal. A fresh
 * DeviceListAdapter gets the items and the connected SSID and is attached to the list view. Both
 * outcomes end by calling showMessageOnUi with false and no text.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.ApListListener;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApListCallback implements ApListListener {
   final DeviceConnectCallback outerCallback;
   final String ssid;

   ApListCallback(DeviceConnectCallback outerCallback, String ssid) {
      this.outerCallback = outerCallback;
      this.ssid = ssid;
   }

   @Override
   public final void onFailure() {
      WAApplication.instance.showMessageOnUi(this.outerCallback.activity, false, (String)null);
   }

   @Override
   public final void onSuccess(String response, List<ApScanItem> apList) {
      // A new adapter replaces any earlier one on every reply, so items from a previous scan are
      // not kept.
      this.outerCallback.activity.listAdapter = new DeviceListAdapter(this.outerCallback.activity);
      System.out.println("aplist:" + response);
      boolean found;
      int index;
      // A null or empty ssid skips the search and leaves found false, which also skips the
      // placeholder below.
      if(this.ssid != null && this.ssid.length() > 0) {
         index = 0;

         while(true) {
            if(index >= apList.size()) {
               found = false;
               break;
            }

            if(this.ssid.equals(apList.get(index).ssid)) {
               found = true;
               break;
            }

            ++index;
         }
      } else {
         found = false;
      }

      // keep the current network in the list even if the scan missed it
      if(!found && this.ssid != null && this.ssid.length() > 0) {
         // apList must be modifiable because this entry is appended to it. Its rssi of 100 puts it
         // ahead of any scanned entry with a lower rssi after sorting.
         ApScanItem current = new ApScanItem();
         current.ssid = this.ssid;
         current.bssid = "00:00:00:00:00:01";
         current.rssi = 100;
         current.channel = 1;
         current.auth = "OPEN";
         current.encryption = "";
         apList.add(current);
      }

      ArrayList filtered = new ArrayList();

      for(int i = 0; i < apList.size(); ++i) {
         ApScanItem item = apList.get(i);
         // An entry is kept only if its SSID is non-empty and has no colon, and its BSSID matches
         // neither listed prefix. The placeholder above passes unless the current SSID itself
         // contains a colon.
         if(!item.ssid.equals("") && !item.ssid.contains(":") && !item.bssid.startsWith("00:22:6c") && !item.bssid.startsWith("00:25:92") && !item.ssid.toLowerCase().trim().startsWith("0:22:6c") && !item.ssid.toLowerCase().trim().startsWith("0:25:92")) {
            filtered.add(item);
         }
      }

      ApScanItem[] sorted = (ApScanItem[])filtered.toArray(new ApScanItem[0]);

      // Exchange sort: each pass leaves the best remaining entry at i. Highest rssi comes first,
      // and for equal rssi the SSID that sorts later by compareTo comes first, so rssi 80 "B"
      // precedes rssi 80 "A".
      for(int i = 0; i < sorted.length; ++i) {
         for(int j = i; j <= sorted.length - 1; ++j) {
            if(sorted[i].rssi < sorted[j].rssi) {
               ApScanItem swap = sorted[i];
               sorted[i] = sorted[j];
               sorted[j] = swap;
            } else if(sorted[i].rssi == sorted[j].rssi && sorted[i].ssid.compareTo(sorted[j].ssid) < 0) {
               ApScanItem swap = sorted[j];
               sorted[j] = sorted[i];
               sorted[i] = swap;
            }
         }
      }

      // The adapter is filled and given the connected SSID before it is attached to deviceList.
      this.outerCallback.activity.listAdapter.setItems(Arrays.asList(sorted));
      this.outerCallback.activity.listAdapter.setConnectedSsid(this.ssid);
      this.outerCallback.activity.deviceList.setAdapter(this.outerCallback.activity.listAdapter);
      WAApplication.instance.showMessageOnUi(this.outerCallback.activity, false, (String)null);
   }
}
