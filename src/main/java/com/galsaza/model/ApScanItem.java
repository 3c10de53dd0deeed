/*
 * Plain record for one access point found by a Wi-Fi scan, holding SSID, BSSID, signal level,
 * channel and security fields. toString prints them all on one bracketed line.
 */
package com.galsaza.model;

/**
 * 搜索到的AP信息实例
 */

public final class ApScanItem {
	public String ssid;
	public String bssid;
	public int rssi;
	public int channel;
	public String auth;
	public String encryption;
	public int extChannel;

	public final String toString() {
		return new StringBuilder().append("ApScanItem [SSID=").append(this.ssid)
				.append(", BSSID=").append(this.bssid).append(", RSSI=")
				.append(this.rssi).append(", Channel=").append(this.channel)
				.append(", Auth=").append(this.auth).append(", Encry=")
				.append(this.encryption).append(", Extch=")
				.append(this.extChannel).append("]").toString();
	}
}
