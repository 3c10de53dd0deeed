/*
 * Timer task that moves the phone onto the target Wi-Fi network and waits for the device to appear
 * there. Each run first checks a 45 second limit from the start time. Past it, the task cancels
 * the timer, shows a toast and posts the device setting step. While the phone is not on ssid, it
 * enables a saved configuration or, if none exists, creates one from a scan result and the
 * password. Once connected, and once the device is known by uuid, it selects the device and posts
 * DeviceFoundRunnable one second later.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.WifiConfigHelper;
import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.Timer;
import java.util.TimerTask;

final class WifiConnectTask extends TimerTask {
    final LinkDeviceAddFragment fragment;
    final long startTime;
    final Timer timer;
    final String ssid;
    final String deviceUuid;
    final String password;
    /**
     * Used to create, add and enable configurations, while the scan result lookup below goes
     * through the fragment's own wifiHelper.
     */
    final WifiConfigHelper wifiHelper;

    WifiConnectTask(LinkDeviceAddFragment fragment, long startTime, Timer timer, String ssid, String deviceUuid, String password, WifiConfigHelper wifiHelper) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.timer = timer;
        this.ssid = ssid;
        this.deviceUuid = deviceUuid;
        this.password = password;
        this.wifiHelper = wifiHelper;
    }

    @Override
    public final void run() {
        if (System.currentTimeMillis() - this.startTime > 45000L) {
            this.timer.cancel();

            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.wifi_switch_forbidden));

            this.fragment.handler.post(new ShowDeviceSettingRunnable(this));
            return;
        }

        boolean isConnected = ApConnector.isConnectedToSsid(
                this.fragment.getActivity().getApplication(), this.ssid);
        if (isConnected) {
            DeviceItem device = UpnpDeviceManager.getInstance().getDevice(deviceUuid);
            if (device != null) {
                WAApplication.instance.selectedDevice = device;
                // The timer keeps ticking during that second, so later runs can post further
                // DeviceFoundRunnables until one of them cancels it.
                this.fragment.handler.postDelayed(new DeviceFoundRunnable(this, device), 1000);
            }

        } else {
            WifiConfiguration wconfig = SsidFormatter.findConfiguration(WAApplication.instance, ssid);
            if (wconfig == null) {
                ScanResult result = this.fragment.wifiHelper.findScanResult(ssid);
                // When the network is neither saved nor among the scan results, this tick changes
                // nothing and the next tick tries again.
                if (result != null) {
                    int security = SsidFormatter.getSecurityType(result);
                    Log.i("MUZO-UI", "wconfig == null security: " + security);
                    WifiConfiguration cfg = this.wifiHelper.createConfiguration(ssid, this.password, security);
                    this.wifiHelper.addAndEnableNetwork(cfg);
                }
            } else {
                this.wifiHelper.enableConfiguration(wconfig);
            }
        }
    }
}
