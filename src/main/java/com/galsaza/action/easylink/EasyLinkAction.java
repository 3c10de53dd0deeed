package com.galsaza.action.easylink;

/**
 * Keeps the IP address the speaker reported while being linked to the Wi-Fi.
 */
public final class EasyLinkAction {
	private static String deviceIp;

	private EasyLinkAction() {
	}

	public static void setDeviceIp(String ip) {
		deviceIp = ip;
	}
}
