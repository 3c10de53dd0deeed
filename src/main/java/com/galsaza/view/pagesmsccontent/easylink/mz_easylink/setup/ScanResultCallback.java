/*
 * Second step of loading the network list: it takes the device's AP scan results and builds a new
 * DeviceListAdapter for the fragment. It makes sure the current SSID is present, drops entries
 * with no BSSID or one of the listed prefixes, and sorts the rest by signal and SSID. It then
 * finds the current SSID's position in the sorted list. SetAdapterRunnable attaches the adapter on
 * the UI thread and then selects the saved network.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.app.Activity;

import com.galsaza.action.ApListListener;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;
import com.ixbenix.util.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppConfig;

final class ScanResultCallback implements ApListListener {
    final DeviceInfoCallback callback;
    final String ssid;

    ScanResultCallback(DeviceInfoCallback callback, String ssid) {
        this.callback = callback;
        this.ssid = ssid;
    }

    @Override
    public final void onFailure() {
        // A failed scan still sends message 0 and hides the progress message, the same as
        // DeviceInfoCallback's failure path.
        if (callback.fragment.uiHandler != null && callback.fragment.getActivity() != null) {
            callback.fragment.uiHandler.sendEmptyMessage(0);
        }
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(String category, List<ApScanItem> items) {
        // Message 0 goes out before the list is built, and only while the handler exists and the
        // fragment is attached.
        if (callback.fragment.uiHandler != null && callback.fragment.getActivity() != null) {
            callback.fragment.uiHandler.sendEmptyMessage(0);
        }

        callback.fragment.deviceAdapter = new DeviceListAdapter(callback.fragment.getActivity());

        boolean found = false;
        // Each scan SSID goes through the same decodeHexString helper that produced ssid before
        // the equals check.
        for (int i = 0; i < items.size(); i++) {
            String decodedSsid = HexUtils.decodeHexString(items.get(i).ssid);
            if (ssid.equals(decodedSsid)) {
                found = true;
                break;
            }
        }

        // If the current SSID is not in the scan, an entry with fixed fields and rssi 100 is
        // inserted at index 0. Its BSSID passes the filter below. items must be a mutable list for
        // this insert.
        if (!found && ssid != null && ssid.length() > 0) {
            ApScanItem item = new ApScanItem();
            item.ssid = ssid;
            item.bssid = "00:00:00:00:00:01";
            item.rssi = 100;
            item.channel = 1;
            item.auth = "OPEN";
            item.encryption = "";
            items.add(0, item);
        }

        // Skip entries with an empty BSSID or one of the listed BSSID prefixes
        ArrayList<ApScanItem> filtered = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ApScanItem scanItem = items.get(i);
            String decodedSsid = HexUtils.decodeHexString(items.get(i).ssid);
            String bssid = items.get(i).bssid;
            // Entries with an empty BSSID are dropped, as are those starting with one of the four
            // listed prefixes, which are written with and without a leading zero.
            if (com.galsaza.view.alarm.util.StringUtils.isEmpty(bssid)) continue;
            if (bssid.startsWith("00:22:6c") || bssid.startsWith("00:25:92")
                    || bssid.startsWith("0:22:6c") || bssid.startsWith("0:25:92")) {
                continue;
            }
            filtered.add(scanItem);
        }

        // Sort by signal strength, then by SSID, both descending
        ApScanItem[] array = filtered.toArray(new ApScanItem[0]);
        // Exchange sort: position i is compared with every later j and swapped when j has a higher
        // rssi, or an equal rssi and a larger raw ssid string. For example, -40 ends up before
        // -70, and at equal rssi "b" ends up before "a".
        for (int i = 0; i < array.length; i++) {
            for (int j = i; j <= array.length - 1; j++) {
                if (array[i].rssi < array[j].rssi) {
                    ApScanItem temp = array[i];
                    array[i] = array[j];
                    array[j] = temp;
                } else if (array[i].rssi == array[j].rssi
                        && array[i].ssid.compareTo(array[j].ssid) < 0) {
                    ApScanItem temp = array[j];
                    array[j] = array[i];
                    array[i] = temp;
                }
            }
        }

        // The adapter and the logging loop each wrap the same sorted array; each entry is logged
        // both raw and decoded.
        callback.fragment.deviceAdapter.setItems(Arrays.asList(array));
        List<ApScanItem> apList = Arrays.asList(array);
        if (apList != null) {
            for (int n = 0; n < apList.size(); n++) {
                ApScanItem apItem = apList.get(n);
                DebugLog.log("WIFI SSID: " + apItem.ssid);
                DebugLog.log("WIFI SSID after translating: " + HexUtils.decodeHexString(apItem.ssid));
            }
        }
        callback.fragment.deviceAdapter.setConnectedSsid(ssid);

        // Find matching SSID in list
        int targetIndex = -1;
        // targetIndex stays -1 when no entry matches after decoding and stripping quotes on both
        // sides.
        for (int i = 0; i < callback.fragment.deviceAdapter.getItems().size(); i++) {
            ApScanItem scanItem = callback.fragment.deviceAdapter.getItems().get(i);
            String target = ssid;
            String compare = HexUtils.decodeHexString(scanItem.ssid);
            if (WAApplication.stripQuotes(target).equals(WAApplication.stripQuotes(compare))) {
                targetIndex = i;
                break;
            }
        }

        // The matching row is preselected only in drop mode, and -1 is passed through when nothing
        // matched.
        if (AppConfig.dropModeEnabled) {
            callback.fragment.deviceAdapter.setSelectedIndex(targetIndex);
        }

        ((Activity) callback.fragment.deviceList.getContext()).runOnUiThread(new SetAdapterRunnable(this));
        // The adapter is attached via runOnUiThread on the list's context, which must be an
        // Activity, while the progress message is hidden right away.
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
    }
}
