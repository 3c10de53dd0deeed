/*
 * Last attempt after ApPollTask's 45 s deadline, run on the main thread. It makes sure the phone
 * has a configuration for the target SSID and switches to it, then schedules ShowResultRunnable 10
 * s later.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.galsaza.app.WAApplication;
import com.wiimusoftapsdklibrary.SsidFormatter;

final class WifiConfigRunnable implements Runnable {
    final ApPollTask pollTask;

    WifiConfigRunnable(ApPollTask apPollTask) {
        this.pollTask = apPollTask;
    }

    @Override
    public final void run() {
        WifiConfiguration wconfig = SsidFormatter.findConfiguration(WAApplication.instance, this.pollTask.ssid);
        // With no saved configuration, one is built from the scan result with the password and its
        // security type; if the SSID is not in the scan either, nothing is added.
        if (wconfig == null) {
            ScanResult result = this.pollTask.fragment.wifiScanner.findScanResult(this.pollTask.ssid);
            if (result != null) {
                int security = SsidFormatter.securityOf(result);
                wconfig = this.pollTask.wifiUtil.createConfiguration(this.pollTask.ssid, this.pollTask.password, security);
                this.pollTask.wifiUtil.addAndEnableNetwork(wconfig);
            }
        } else {
            // A saved configuration goes through reconnectWith here, whereas the poll ticks call
            // enableConfiguration.
            this.pollTask.wifiUtil.reconnectWith(wconfig);
        }
        // Posted whether or not a network was found, so unless the handler is cleared first the
        // flow reaches ConnectDoneRunnable after 10 s.
        this.pollTask.fragment.uiHandler.postDelayed(new ShowResultRunnable(this), 10000);
    }
}
