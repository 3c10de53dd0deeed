/*
 * Runs on the java.util.Timer thread every 3 s, once StartTimerRunnable starts it, and steers the
 * phone toward the Wi-Fi network the device was told to join. Each tick picks one of three cases.
 * Past the 45 s deadline it cancels the fragment's pollTimer and hands off to WifiConfigRunnable.
 * When the phone is already on the target SSID, it looks the device up and posts
 * SetupSuccessRunnable. Otherwise it asks Android to join that network again. UI work goes through
 * fragment.uiHandler, which runs on the main looper.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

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

final class ApPollTask extends TimerTask {
    final NetworkConfigFragment fragment;
    final long startTime;
    /**
     * Decoded SSID of the network the device was sent to join; it is compared with the phone's
     * current connection.
     */
    final String ssid;
    final WifiConfigHelper wifiUtil;
    /**
     * Password for that network; it arrives through ConnectApCallback's ssid field.
     */
    final String password;
    final String deviceId;

    ApPollTask(NetworkConfigFragment fragment, long startTime, String convertedSsid, WifiConfigHelper wifiUtil, String password, String deviceId) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.ssid = convertedSsid;
        this.wifiUtil = wifiUtil;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        // Elapsed time counts from startTime, which is taken just before scheduling. With ticks at
        // about 3, 6 … 45 s and a strictly-greater test, the tick near 48 s is the first to time
        // out. If the fragment is detached, none of the branches acts.
        if (System.currentTimeMillis() - this.startTime > 45000 && this.fragment.isAdded()) {
            this.fragment.pollTimer.cancel();
            this.fragment.uiHandler.post(new WifiConfigRunnable(this));
        } else if (this.fragment.getActivity() != null && this.fragment.isAdded() && ApConnector.isConnectedToSsid(this.fragment.getActivity().getApplication(), this.ssid)) {
            // Connected to the target network: look the device up by its UUID
            DeviceItem device = UpnpDeviceManager.getInstance().getDevice(this.deviceId);
            // The device may not have appeared on the new network yet; a null lookup just waits
            // for the next tick.
            if (device != null) {
                WAApplication.instance.selectedDevice = device;
                // Success is shown 1 s later; the timer keeps ticking until SetupSuccessRunnable
                // cancels it.
                this.fragment.uiHandler.postDelayed(new SetupSuccessRunnable(this, device), 1000);
            }
        } else if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            // Not yet on the target network, so every tick asks for it again, using a saved
            // configuration when one exists.
            WifiConfiguration wconfig = SsidFormatter.findConfiguration(WAApplication.instance, this.ssid);
            if (wconfig == null) {
                ScanResult result = this.fragment.wifiScanner.findScanResult(this.ssid);
                // If the SSID is neither saved nor in the scan results, this tick does nothing.
                if (result != null) {
                    // The security type is read from the scan result, so the new configuration
                    // carries the network's own encryption type.
                    int security = SsidFormatter.securityOf(result);
                    Log.i("MUZO-UI", "wconfig == null security: " + security);
                    wconfig = this.wifiUtil.createConfiguration(this.ssid, this.password, security);
                    this.wifiUtil.addAndEnableNetwork(wconfig);
                }
            } else {
                this.wifiUtil.enableConfiguration(wconfig);
            }
        }
    }
}
