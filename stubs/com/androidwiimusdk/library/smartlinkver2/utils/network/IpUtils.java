// Stand-in for the maker's smartlink Wi-Fi setup SDK's IP helper, written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2.utils.network;

public final class IpUtils {
	/** WifiInfo.getIpAddress() keeps the first octet in the low byte: 0x0100A8C0 is "192.168.0.1". */
	public static String intToIp(int ip) {
		return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
	}
}
