package com.galsaza.utils.wificonfig;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.galsaza.utils.WifiConfigHelper;

/**
 * Security of a scanned network and joining it. Security codes are those of
 * WifiConfigHelper.fillConfiguration: 0 open, 1 WEP, 2 WPA/WPA2-PSK, 3 WPA2 (EAP networks).
 */
public final class SecurityHelper {
    public static final SecurityHelper instance = new SecurityHelper();

    private SecurityHelper() {
    }

    /** The security code of the scan result, as text ("0" for an open network). */
    public final String getSecurityType(ScanResult scanResult) {
        String caps = scanResult.capabilities == null ? "" : scanResult.capabilities;
        if (caps.contains("WEP")) {
            return "1";
        }
        if (caps.contains("EAP")) {
            return "3";
        }
        if (caps.contains("PSK")) {
            return "2";
        }
        return "0";
    }

    /** Adds the network with this password and security and switches to it. */
    public static boolean connectWithSecurity(Context context, WifiManager wifiManager, ScanResult scanResult, String password, int security) {
        if (wifiManager == null || scanResult == null) {
            return false;
        }
        WifiConfigHelper helper = new WifiConfigHelper(context);
        WifiConfiguration old = helper.findConfiguredNetwork(scanResult.SSID);
        if (old != null) {
            helper.removeNetwork(scanResult.SSID);
        }
        WifiConfiguration config = helper.createConfiguration(scanResult.SSID, password, security);
        helper.addAndEnableNetwork(config);
        return config.networkId != -1;
    }

    /** Same as connectWithSecurity, for a password the user has just typed. */
    public static boolean connectWithPassword(Context context, WifiManager wifiManager, ScanResult scanResult, String password, int security) {
        return connectWithSecurity(context, wifiManager, scanResult, password, security);
    }
}
