/*
 * Posted to the main handler once 45 seconds of polling pass without success. It makes one more
 * attempt to put the phone on the router, then after 10 seconds hands over to ShowResultRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.galsaza.app.WAApplication;
import com.wiimusoftapsdklibrary.SsidFormatter;

final class RetryConnectRunnable implements Runnable {
    final WifiPollTask task;

    RetryConnectRunnable(WifiPollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WifiConfiguration targetConfig = SsidFormatter.getWifiConfiguration(WAApplication.instance, this.task.ssid);
        // A saved configuration for the ssid is reused. Otherwise one is built from a current scan
        // result with its security type, and no join is tried if the router is absent from the
        // scan.
        if (targetConfig != null) {
            this.task.wifiConfigHelper.reconnectWith(targetConfig);
        } else {
            ScanResult scanResult = this.task.fragment.wifiConnector.findScanResult(this.task.ssid);
            if (scanResult != null) {
                int securityType = SsidFormatter.getSecurityType(scanResult);
                WifiConfiguration wifiConfiguration = this.task.wifiConfigHelper.createConfiguration(this.task.ssid, this.task.password, securityType);
                this.task.wifiConfigHelper.addAndEnableNetwork(wifiConfiguration);
            }
        }
        // The 10-second follow-up is posted whether or not a join was attempted.
        this.task.fragment.handler.postDelayed(new ShowResultRunnable(this), 10000);
    }
}
