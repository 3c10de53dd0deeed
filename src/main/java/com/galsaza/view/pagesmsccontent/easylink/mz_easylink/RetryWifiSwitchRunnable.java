/*
 * Restarts the access point check for the app-wide selected device with the same speaker and ssid;
 * WifiSwitchRunnable posts it three seconds after finding the phone not yet connected.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;

final class RetryWifiSwitchRunnable implements Runnable {
    final WifiSwitchRunnable parent;

    RetryWifiSwitchRunnable(WifiSwitchRunnable wifiSwitchRunnable) {
        this.parent = wifiSwitchRunnable;
    }

    @Override
    public final void run() {
        this.parent.fragment.startApCheck(WAApplication.instance.selectedDevice.uuid, this.parent.speaker, this.parent.ssid);
    }
}
