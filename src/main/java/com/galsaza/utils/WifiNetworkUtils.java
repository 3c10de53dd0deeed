/*
 * Reads the current Wi-Fi state through the application instance: the SSID, whether the BSSID
 * matches fixed prefixes, and whether Wi-Fi is connected. It also maps an RSSI string to a 0-100
 * level and strips surrounding quotes.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;

public final class WifiNetworkUtils {
    public static String getSsid() {
        WifiInfo wifiInfo = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        String ssid = "";
        // Android wraps a UTF-8 SSID in double quotes, which is why the result goes through
        // WAApplication.stripQuotes.
        if (wifiInfo != null) ssid = wifiInfo.getSSID();
        return ssid != null ? WAApplication.stripQuotes(ssid) : "";
    }

    public static boolean isTargetBssid() {
        WifiInfo wifiInfo = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifiInfo != null) {
            String bssid = wifiInfo.getBSSID();
            if (bssid != null && (bssid.startsWith("") || bssid.startsWith("") || bssid.startsWith("") || bssid.startsWith("0:25:92"))) {
                return true;
            }
        }

        return false;
    }

    public static int rssiToLevel(String str) {
        int rssi = Integer.parseInt(str);
        // The steps use integer math. -50 and above give 100. -51 to -80 map as (rssi + 80) * 26 /
        // 10 + 24, so -60 gives 76. -81 to -90 use (rssi + 90) * 26 / 10, so -85 gives 13. Below
        // -90 gives 0, and parseInt throws on non-numeric text.
        return rssi >= -50 ? 100 : (rssi < -80 ? (rssi < -90 ? 0 : (rssi + 90) * 26 / 10) : (rssi + 80) * 26 / 10 + 24);
    }

    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WAApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return wifiState == NetworkInfo.State.CONNECTED;
    }

    public static String stripQuotes(String text) {
        if (text == null) {
            return null;
        }
        // Each end is handled on its own, removing at most one quote per side: "Home" becomes
        // Home, and a lone quote becomes empty.
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }
}
