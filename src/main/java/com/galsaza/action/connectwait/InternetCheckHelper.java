package com.galsaza.action.connectwait;

import android.content.Context;

import com.galsaza.model.DeviceItem;

/**
 * Tells the callback whether the device reports an internet connection in its last status.
 * A null device counts as not connected.
 */
public final class InternetCheckHelper {

    public static void check(Context context, DeviceItem device, ConnectCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onResult(device != null && device.devStatus != null && device.devStatus.isInternetOk());
    }
}
