/*
 * Handles the broadcast that a Wi-Fi scan finished and turns the raw results into the list of
 * joinable devices the fragment shows. It keeps networks whose BSSID matches fixed prefixes, then
 * drops PSK networks and saved ones for which disableConfiguration returns false. The rest goes to
 * the fragment and its adapter. It relies on ScanStartRunnable setting the fragment's wifiManager
 * before registering it, and it unregisters itself on the first result so each scan gives one
 * update.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives WiFi scan results.
 */
final class ScanResultReceiver extends BroadcastReceiver
{
    final DirectSelectDeviceFragment owner;

    ScanResultReceiver(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils2.isEmpty(action)) return;
        if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        {
            // Unregisters on the first result, so later broadcasts leave the list alone until the
            // next scan starts; the flag keeps this paired with the registration.
            if (this.owner.receiverRegistered)
            {
                this.owner.receiverRegistered = false;
                this.owner.getActivity().unregisterReceiver(this.owner.scanReceiver);
            }
            List<ScanResult> scanResultsAll = this.owner.wifiManager.getScanResults();
            // When the platform returns no list, the fragment's previous scanResults are shown
            // again unchanged.
            if (scanResultsAll != null)
            {
                this.owner.scanResults = getPossibleDevices(scanResultsAll);
                if (this.owner.scanResults != null && this.owner.scanResults.size() > 0)
                {
                    List<ScanResult> allReadyConfiged = new ArrayList<>();
                    int count = this.owner.scanResults.size();
                    for (int i = 0; i < count; ++i)
                    {
                        ScanResult scanResult = this.owner.scanResults.get(i);
                        String ssid = HexUtils.decodeHexString(scanResult.SSID);
                        WifiConfiguration wifiConfiguration = SsidFormatter.findWifiConfiguration(WAApplication.instance, ssid);
                        // Because of short-circuiting, disableConfiguration runs only for networks
                        // that already have a saved configuration, and such a network stays only
                        // if it returns true. For example, take three matching networks: one open
                        // with no saved entry, one open whose disableConfiguration returns false,
                        // and one PSK. They leave a list of one.
                        if(wifiConfiguration == null || this.owner.wifiConfigHelper.disableConfiguration(wifiConfiguration))
                        {
                            boolean name = scanResult.capabilities.contains("PSK");
                            if(!name) {
                                allReadyConfiged.add(scanResult);
                            }
                        }
                    }
                    this.owner.scanResults = allReadyConfiged;
                }
            }
            this.owner.adapter.scanResults = this.owner.scanResults;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.showFoundCount(this.owner.scanResults == null ? 0 : this.owner.scanResults.size());
            // An empty list moves the activity to the no-device step; the count label already
            // reads 0.
            if (this.owner.scanResults == null || this.owner.scanResults.size() <= 0)
            {
                final LinkDeviceAddActivity activity = (LinkDeviceAddActivity) this.owner.getActivity();
                activity.showStep(LinkStep.LINK_DIRECT_NO_DEVICE);
            }

            // Hides the wait message that startWifiScan showed.
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        }
    }

    // Keeps only named networks whose BSSID starts with one of the device vendor prefixes.
    private static List<ScanResult> getPossibleDevices(List<ScanResult> scanResultsAll)
    {
        List<ScanResult> scanResults = new ArrayList<>();
        if (scanResultsAll != null)
        {
            for(ScanResult sr:scanResultsAll)
            {
                String name = sr.SSID;
                // Each prefix is tested with and without its leading zero, so a BSSID written as
                // 0:22:6c:... also matches.
                if (!sr.SSID.equals("") && (sr.BSSID.startsWith("00:22:6c") || sr.BSSID.startsWith("00:25:92") || sr.BSSID.startsWith("0:22:6c") || sr.BSSID.startsWith("0:25:92")))
                    scanResults.add(sr);
            }
        }
        return scanResults;
    }
}
