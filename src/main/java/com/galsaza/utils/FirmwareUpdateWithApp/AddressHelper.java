package com.galsaza.utils.FirmwareUpdateWithApp;

import android.content.Context;

import com.galsaza.utils.WifiIpUtils;

/**
 * The phone's Wi-Fi address, which the speaker uses to fetch firmware from FirmwareUpdater
 * (port 5000).
 */
public final class AddressHelper {

    public static String getLocalIpAddress(Context context) {
        return WifiIpUtils.getIpAddress2(context);
    }

    public static String getLocalAddress(Context context) {
        return getLocalIpAddress(context);
    }
}
