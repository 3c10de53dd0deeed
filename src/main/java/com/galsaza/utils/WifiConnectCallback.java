/*
 * Callbacks for a Wi-Fi connect attempt: connected with its device, failed, or cancelled.
 */
package com.galsaza.utils;

import com.galsaza.model.DeviceItem;

public interface WifiConnectCallback {
    void onConnected(DeviceItem deviceItem);

    void onFailed();

    void onCancel();
}
