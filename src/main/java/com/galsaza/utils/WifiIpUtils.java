/*
 * Turns the int IPv4 addresses that WifiManager reports into dotted text.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiIpUtils {
    @Deprecated
    public static String getGatewayAddress(Context context) {
        int gateWay = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway;
        StringBuffer gwStringBuffer = new StringBuffer();
        // The int holds the first octet in its lowest byte, so each shift picks the next octet;
        // for example, 0x0101A8C0 gives 192.168.1.1.
        gwStringBuffer.append((gateWay >> 0 & 0xFF) + ".");
        gwStringBuffer.append((gateWay >> 8 & 0xFF) + ".");
        gwStringBuffer.append((gateWay >> 16 & 0xFF) + ".");
        gwStringBuffer.append((gateWay >> 24 & 0xFF));

        return gwStringBuffer.toString();
    }

    @Deprecated
    public static String getIpAddress2(Context context) {
        WifiInfo wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // Uses the same byte order as the gateway, so an address of 0 formats as 0.0.0.0.
        return String.format("%d.%d.%d.%d", (ipAddress & 0xFF), (ipAddress >> 8 & 0xFF), (ipAddress >> 16 & 0xFF), (ipAddress >> 24 & 0xFF));
    }
}
