package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.util;

/**
 * Partly not available: the speaker's advertisement brand field and its Wi-Fi payload format are not in the app's code.
 */
public final class PayloadUtils {
	private PayloadUtils() {
	}

	/**
	 * Where the brand sits in the advertisement is not known, so no brand is read and no speaker
	 * passes the scan filter.
	 */
	public static String parseBrandName(byte[] scanRecord) {
		return "";
	}

	/**
	 * The payload layout is not known, so no Wi-Fi configuration can be built.
	 */
	public static String buildWifiConfig(String ssid, String password) {
		throw new UnsupportedOperationException("BLE Wi-Fi payload format not available");
	}

	/**
	 * Splits a notification such as "LP0.1:NETRES:DHCPOK:IP..." into its colon-separated fields.
	 */
	public static String[] parseResponse(String data) {
		if (data == null) {
			return new String[0];
		}
		return data.split(":");
	}
}
