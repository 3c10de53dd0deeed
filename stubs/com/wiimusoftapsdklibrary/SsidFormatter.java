// Stand-in for the maker's soft-AP Wi-Fi setup SDK's phone-side Wi-Fi helpers, written from this app's callers.
package com.wiimusoftapsdklibrary;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public final class SsidFormatter {
	/** Security types as WifiConfigHelper takes them. */
	public static final int SECURITY_NONE = 0, SECURITY_WEP = 1, SECURITY_PSK = 2, SECURITY_EAP = 3;

	/** The SSID without the double quotes WifiInfo.getSSID() and saved configurations put round it. */
	public static String formatSsid(String ssid) {
		if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
			return ssid.substring(1, ssid.length() - 1);
		}
		return ssid;
	}

	public static String format(String ssid) {
		return formatSsid(ssid);
	}

	/** From the scan result's capabilities: 0 open, 1 WEP, 2 WPA/WPA2-PSK, 3 EAP. */
	public static int getSecurityType(ScanResult result) {
		String caps = result.capabilities == null ? "" : result.capabilities;
		if (caps.contains("WEP")) {
			return SECURITY_WEP;
		} else if (caps.contains("PSK")) {
			return SECURITY_PSK;
		} else if (caps.contains("EAP")) {
			return SECURITY_EAP;
		}
		return SECURITY_NONE;
	}

	public static int securityOf(ScanResult result) {
		return getSecurityType(result);
	}

	/** The saved configuration of this network (quoted or not), or null. */
	public static WifiConfiguration findConfiguration(Context context, String ssid) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		List<WifiConfiguration> configs = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
		if (configs == null || ssid == null) {
			return null;
		}
		String name = formatSsid(ssid);
		for (WifiConfiguration config : configs) {
			if (config.SSID != null && name.equals(formatSsid(config.SSID))) {
				return config;
			}
		}
		return null;
	}

	public static WifiConfiguration getWifiConfiguration(Context context, String ssid) {
		return findConfiguration(context, ssid);
	}

	public static WifiConfiguration findWifiConfiguration(Context context, String ssid) {
		return findConfiguration(context, ssid);
	}

	/** The BSSID of the network the phone is on, or null. */
	public static String getConnectedBssid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
			return null;
		}
		return wifiManager.getConnectionInfo().getBSSID();
	}

	/** The last scan's results, at most max of them; never null. */
	public static List<ScanResult> getScanResults(Context context, int max) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> results = new ArrayList<ScanResult>();
		List<ScanResult> scan = wifiManager == null ? null : wifiManager.getScanResults();
		if (scan != null) {
			results.addAll(scan.subList(0, Math.min(max, scan.size())));
		}
		return results;
	}
}
