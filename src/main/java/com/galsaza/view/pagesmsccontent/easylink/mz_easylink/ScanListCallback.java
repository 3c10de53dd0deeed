/*
 * Receives the access point list scanned by the device and turns it into the list shown by
 * LinkDeviceAddFragment. onSuccess makes sure the device's current network is present, filters
 * entries by bssid and sorts by signal strength. It then gives the result to a new
 * DeviceListAdapter, which SetAdapterRunnable attaches on the UI thread. Both outcomes send
 * message 0 to the fragment's handler and hide the progress message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.app.Activity;

import com.galsaza.action.ApListListener;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ScanListCallback implements ApListListener {
    final SearchResultCallback parent;
    /**
     * The network the device reports being on, already decoded from hex by SearchResultCallback;
     * it is also marked as the connected ssid in the adapter.
     */
    final String ssid;

    ScanListCallback(SearchResultCallback searchResultCallback, String ssid) {
        this.parent = searchResultCallback;
        this.ssid = ssid;
    }

    @Override
    public final void onFailure() {
        this.parent.fragment.handler.sendEmptyMessage(0);
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(String devIp, List<ApScanItem> devices) {
        this.parent.fragment.handler.sendEmptyMessage(0);
        this.parent.fragment.deviceAdapter = new DeviceListAdapter(this.parent.fragment.getActivity());

        boolean ssidFound = false;
        for (ApScanItem item : devices) {
            String plainSsid = HexUtils.decodeHexString(item.ssid);
            if (this.ssid.equals(plainSsid)) {
                ssidFound = true;
                break;
            }
        }
        // A placeholder entry for the device's own network is put at the front only when that ssid
        // is non-empty and matched no decoded scan entry.
        if (!ssidFound && this.ssid != null && this.ssid.length() > 0) {
            ApScanItem item = new ApScanItem();
            item.ssid = this.ssid;
            item.bssid = "";
            item.rssi = 100;
            item.channel = 1;
            item.auth = "";
            item.encryption = "";
            devices.add(0, item);
        }

        ArrayList<ApScanItem> filteredList = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            ApScanItem item = devices.get(i);
            String formattedssid = HexUtils.decodeHexString(devices.get(i).ssid);
            String bssid = devices.get(i).bssid;

            if (!StringUtils.isEmpty(bssid) && !bssid.startsWith("")
                    && !bssid.startsWith("") && !bssid.startsWith("")
                    && !bssid.startsWith("")) {
                filteredList.add(item);
            }
        }
        // The caller's list is changed only by the prepend above; filtering builds a new list and
        // the rest of the method works on that.
        devices = filteredList;

        ApScanItem[] items = new ApScanItem[devices.size()];
        items = devices.toArray(items);
        // strongest signal first; equal signals ordered by ssid, descending
        for (int i = 0; i < items.length; i++) {
            // Each outer pass swaps stronger or tie-winning entries into position i, so the pass
            // count grows with the square of the list size. Ties are compared on the raw ssid
            // field, not the hex-decoded name.
            for (int j = i; j <= items.length - 1; j++) {
                if (items[i].rssi < items[j].rssi) {
                    ApScanItem temp = items[i];
                    items[i] = items[j];
                    items[j] = temp;
                } else if (items[i].rssi == items[j].rssi && items[i].ssid.compareTo(items[j].ssid) < 0) {
                    ApScanItem temp = items[j];
                    items[j] = items[i];
                    items[i] = temp;
                }
            }
        }
        // Arrays.asList wraps the sorted array as a fixed-size list. The adapter is then attached
        // on the UI thread through the list view's context, which must be an Activity for the cast
        // to succeed.
        this.parent.fragment.deviceAdapter.setItems(Arrays.asList(items));
        this.parent.fragment.deviceAdapter.setConnectedSsid(this.ssid);
        ((Activity) this.parent.fragment.listView.getContext()).runOnUiThread(new SetAdapterRunnable(this));
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
    }
}
