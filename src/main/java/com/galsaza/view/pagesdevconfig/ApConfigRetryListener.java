/*
 * Wi-Fi connection callback that ends the configuration step whatever the result. Failure, success
 * and cancellation all call onApConfigDone, unlike ApConfigResultListener, which resets the Wi-Fi
 * status on failure.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiConnectCallback;

final class ApConfigRetryListener implements WifiConnectCallback {
    final DeviceConnectAPActivity activity;

    ApConfigRetryListener(DeviceConnectAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        activity.onApConfigDone();
    }

    @Override
    public void onConnected(DeviceItem device) {
        activity.onApConfigDone();
    }

    @Override
    public void onCancel() {
        activity.onApConfigDone();
    }
}
