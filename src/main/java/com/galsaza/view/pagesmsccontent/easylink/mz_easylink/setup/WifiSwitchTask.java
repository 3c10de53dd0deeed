/*
 * Timer task that waits for the phone to join the target network ssid. Each run checks the elapsed
 * time first, then the current connection, and otherwise retries joining. When connected and the
 * device is found by deviceId, it selects that device and posts DeviceFoundRunnable. Past 45
 * seconds it cancels the shared Timer and posts WifiConfigApplyRunnable. DeviceFoundRunnable reads
 * the timer, password and fragment fields from this task.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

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

final class WifiSwitchTask extends TimerTask {
    final LinkNetworkFragment fragment;
    final long startTime;
    final Timer timer;
    final String ssid;
    final WifiConfigHelper wifiHelper;
    final String password;
    final String deviceId;

    WifiSwitchTask(LinkNetworkFragment fragment, long startTime, Timer timer,
                   String ssid, WifiConfigHelper wifiHelper, String password, String deviceId) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.timer = timer;
        this.ssid = ssid;
        this.wifiHelper = wifiHelper;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is measured from startTime; for example, a run 46000 ms after it exceeds
        // 45000, so the timer is cancelled, a toast is shown and WifiConfigApplyRunnable takes
        // over.
        if (elapsed > 45000L) {
            timer.cancel();
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            WAApplication.instance.showToast(fragment.getActivity(),
                    fragment.getActivity().getString(R.string.wifi_switch_forbidden));
            fragment.uiHandler.post(new WifiConfigApplyRunnable(this));
            return;
        }

        // If connected but the device is not yet known by deviceId, this run returns without
        // rejoining and the next run checks again.
        if (ApConnector.isConnectedToSsid(fragment.getActivity().getApplication(), ssid)) {
            DeviceItem h = UpnpDeviceManager.getInstance().getDevice(deviceId);
            if (h != null) {
                WAApplication.instance.selectedDevice = h;
                // selectedDevice is set before the one-second delayed post because
                // DeviceFoundRunnable reads it.
                fragment.uiHandler.postDelayed(new DeviceFoundRunnable(this, h), 1000L);
            }
            return;
        }

        // When not yet connected, a saved configuration is enabled. Otherwise one is built from
        // the scan's security type and the password, and a run where the SSID is not in the scan
        // does nothing.
        WifiConfiguration existing = SsidFormatter.findConfiguration(WAApplication.instance, ssid);
        if (existing == null) {
            ScanResult sr = fragment.networkHelper.findScanResult(ssid);
            if (sr != null) {
                int securityType = SsidFormatter.getSecurityType(sr);
                Log.i("MUZO-UI", "wconfig == null security: " + securityType);
                WifiConfiguration created = wifiHelper.createConfiguration(ssid, password, securityType);
                wifiHelper.addAndEnableNetwork(created);
            }
        } else {
            wifiHelper.enableConfiguration(existing);
        }
    }
}
