/*
 * Starts the phone-side poll once the device has accepted the connect request.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConfigHelper;

import java.util.Timer;

final class StartTimerRunnable implements Runnable {
    final ConnectApCallback callback;

    StartTimerRunnable(ConnectApCallback connectApCallback) {
        this.callback = connectApCallback;
    }

    @Override
    public final void run() {
        // selectedDevice must be set; its uuid is how ApPollTask finds the device again on the new
        // network.
        String deviceId = WAApplication.instance.selectedDevice.uuid;
        String ssid = HexUtils.decodeHexString(this.callback.device.ssid);
        WifiConfigHelper wifiConfigHelper = new WifiConfigHelper(WAApplication.instance);
        // This timestamp starts ApPollTask's 45 s deadline.
        long currentTimeMillis = System.currentTimeMillis();
        this.callback.fragment.pollTimer = new Timer();
        // First tick after 3 s, then every 3 s; callback.ssid carries the Wi-Fi password.
        this.callback.fragment.pollTimer.schedule(new ApPollTask(this.callback.fragment, currentTimeMillis, ssid, wifiConfigHelper, this.callback.ssid, deviceId), 3000, 3000);
    }

}
