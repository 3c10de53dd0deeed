/*
 * Relays the outcome of joining a device access point to DeviceConnectAPActivity. A connection
 * ends the configuration step through onApConfigDone, while failure or cancellation resets the
 * activity's Wi-Fi status.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiConnectCallback;

final class ApConfigResultListener implements WifiConnectCallback {
    final DeviceConnectAPActivity activity;

    ApConfigResultListener(DeviceConnectAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        activity.resetWifiStatus();
    }

    @Override
    public void onConnected(DeviceItem device) {
        activity.onApConfigDone();
    }

    @Override
    public void onCancel() {
        activity.resetWifiStatus();
    }
}
