/*
 * Builds the Wi-Fi network list for the choose-network screen. It shows the background view and
 * title, makes sure the device's current network is in the list, keeps the scan entries that pass
 * a BSSID check, and orders them by signal strength before giving them to a new adapter.
 * ApplyAdapterRunnable then attaches the adapter on the UI thread, and message 1 goes to the
 * fragment's handler. The scan list passed in is changed in place when an entry is inserted.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.app.Activity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApListPopulateRunnable implements Runnable {
   final ChooseNetworkFragment fragment;
   /**
    * Scan results held as ApScanItem objects whose ssid is hex-encoded; this list is modified by
    * run.
    */
   final List scanItems;
   /**
    * Plain, decoded SSID the device currently reports, compared against each decoded scan SSID.
    */
   final String ssid;

   ApListPopulateRunnable(ChooseNetworkFragment fragment, List scanItems, String ssid) {
      this.fragment = fragment;
      this.scanItems = scanItems;
      this.ssid = ssid;
   }

   @Override
   public final void run() {
      this.fragment.background.setVisibility(View.VISIBLE);
      View rootView = this.fragment.rootView;
      String title = this.fragment.resources.getString(R.string.newui170516_network_txt01).toUpperCase();
      ChooseNetworkFragment.setTitleText(rootView, title);
      // DeviceListAdapter here is the imported com.galsaza.adapter class, because a single-type
      // import takes precedence over the same-named class in this package.
      this.fragment.adapter = new DeviceListAdapter(this.fragment.getActivity());
      int index = 0;

      boolean found;
      // Linear search: found becomes true at the first scan item whose decoded SSID equals ssid,
      // and an empty scan list leaves it false.
      while(true) {
         if(index >= this.scanItems.size()) {
            found = false;
            break;
         }

         String itemSsid = HexUtils.decodeHexString(((ApScanItem)this.scanItems.get(index)).ssid);
         if(this.ssid.equals(itemSsid)) {
            found = true;
            break;
         }

         ++index;
      }

      // keep the currently configured network in the list even when the scan missed it
      if(!found && this.ssid != null && this.ssid.length() > 0) {
         // The inserted entry keeps the plain SSID rather than hex, has an empty bssid and rssi
         // 100, and goes at index 0.
         ApScanItem currentItem = new ApScanItem();
         currentItem.ssid = this.ssid;
         currentItem.bssid = "";
         currentItem.rssi = 100;
         currentItem.channel = 1;
         currentItem.auth = "";
         currentItem.encryption = "";
         this.scanItems.add(0, currentItem);
      }

      List filtered = new ArrayList();

      int i;
      for(i = 0; i < this.scanItems.size(); ++i) {
         ApScanItem item = (ApScanItem)this.scanItems.get(i);
         HexUtils.decodeHexString(((ApScanItem)this.scanItems.get(i)).ssid);
         String bssid = ((ApScanItem)this.scanItems.get(i)).bssid;
         if(!StringUtils.isEmpty(bssid) && !bssid.startsWith("") && !bssid.startsWith("")
               && !bssid.startsWith("") && !bssid.startsWith("")) {
            filtered.add(item);
         }
      }

      ApScanItem[] sorted = (ApScanItem[])filtered.toArray(new ApScanItem[0]);
      i = 0;

      // sort by signal strength, descending
      while(true) {
         if(i >= sorted.length) {
            // Once every slot is placed, the adapter gets the sorted items and the connected SSID,
            // the list view is set on the UI thread, and message 1 is sent.
            this.fragment.adapter.setItems(Arrays.asList(sorted));
            this.fragment.adapter.setConnectedSsid(this.ssid);
            ((Activity)this.fragment.networkList.getContext()).runOnUiThread(new ApplyAdapterRunnable(this));
            this.fragment.handler.sendEmptyMessage(1);
            return;
         }

         // For each i, every later slot j that outranks slot i is swapped into it, so slot i ends
         // up holding the strongest remaining item; on equal rssi the SSID that compares greater
         // goes first. Example with rssi 40,70,55: i=0 swaps in 70, giving 70,40,55; i=1 swaps in
         // 55, giving 70,55,40.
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

         ++i;
      }
   }
}
