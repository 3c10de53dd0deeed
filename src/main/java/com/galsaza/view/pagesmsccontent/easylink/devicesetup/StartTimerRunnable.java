/*
 * Runs three seconds after the device accepts the router request and starts polling for the
 * application's selected device by its uuid.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.app.WAApplication;

final class StartTimerRunnable implements Runnable {
    final ConnectApCallback callback;

    StartTimerRunnable(ConnectApCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.fragment.pollWifi(WAApplication.instance.selectedDevice.uuid, this.callback.deviceInfo, this.callback.ssid);
    }
}
