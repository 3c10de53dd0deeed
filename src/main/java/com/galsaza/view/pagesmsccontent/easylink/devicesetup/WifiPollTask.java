/*
 * On each run, checks whether the phone has rejoined the router named by ssid and, if so, whether
 * UpnpDeviceManager already knows the device by deviceId. While the phone has not rejoined, each
 * run enables a saved configuration for the ssid or adds one built from a scan result. Results
 * reach the UI through the fragment's main-looper handler, because this task runs on the Timer's
 * background thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.WifiConfigHelper;
import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.TimerTask;

final class WifiPollTask extends TimerTask {
    final AlmostDoneFragment fragment;
    final long startTime;
    final String ssid;
    final WifiConfigHelper wifiConfigHelper;
    final String password;
    final String deviceId;

    WifiPollTask(AlmostDoneFragment fragment, long startTime, String ssid, WifiConfigHelper wifiConfigHelper, String password, String deviceId) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.ssid = ssid;
        this.wifiConfigHelper = wifiConfigHelper;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        // Returns early when the fragment is detached, because getActivity below could then be
        // null.
        if (!this.fragment.isAdded()) {
            return;
        }
        // The window is inclusive: a run 45000 ms after startTime still polls, while one at 48000
        // ms ends polling.
        if (System.currentTimeMillis() - this.startTime <= 45000) {
            WifiConfiguration targetConfig;
            if (ApConnector.isConnectedToSsid(this.fragment.getActivity().getApplication(), this.ssid)) {
                DeviceItem info = UpnpDeviceManager.getInstance().getDevice(this.deviceId);
                // When the device is not listed yet, the next run 3 seconds later tries again.
                if (info != null) {
                    WAApplication.instance.selectedDevice = info;
                    this.fragment.handler.postDelayed(new DeviceFoundRunnable(this, info), 1000);
                }
                return;
            }
            targetConfig = SsidFormatter.getWifiConfiguration(WAApplication.instance, this.ssid);
            if (targetConfig == null) {
                ScanResult scanResult = this.fragment.wifiConnector.findScanResult(this.ssid);
                if (scanResult != null) {
                    int securityType = SsidFormatter.getSecurityType(scanResult);
                    Log.i("MUZO-UI", "wconfig == null security: " + securityType);
                    targetConfig = this.wifiConfigHelper.createConfiguration(this.ssid, this.password, securityType);
                    this.wifiConfigHelper.addAndEnableNetwork(targetConfig);
                    return;
                }
                return;
            }
            this.wifiConfigHelper.enableConfiguration(targetConfig);
            return;
        }
        // The timer stops before the retry is posted, so no further runs overlap it.
        this.fragment.timer.cancel();
        this.fragment.handler.post(new RetryConnectRunnable(this));
    }
}
