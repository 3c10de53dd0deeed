/*
 * Builds Wi-Fi join commands for speakers and sends them through HttpHelper.getWithTimeout. A
 * master can join the network stored in another device's status, a slave can be told to do the
 * same through its master, and a device can join a scanned access point. The join is open when the
 * password is empty. getConnectState queries the join state and passes the raw HTTP result on.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;

public final class WlanConnector {

	public static void connectMasterAp(DeviceItem master, DeviceItem target) {
		String ssid = target.devStatus.ssid;
		String channel = target.devStatus.wifiChannel;
		// The SSID bytes, in the platform's default charset, are hex-encoded and upper-cased, so
		// "ab" becomes "6162".
		String ssid_encode = HexUtils.bytesToHex(ssid.getBytes()).toUpperCase();
		String psk = target.devStatus.psk;
		// An empty psk selects auth=OPEN and encry=NONE with an empty pwd; any other psk selects
		// WPA2PSK with AES.
		boolean isOpen = psk.length() == 0;
		String auth = isOpen ? "OPEN" : "WPA2PSK";
		String encry = isOpen ? "NONE" : "AES";
		String passwd = HexUtils.bytesToHex(psk.getBytes()).toUpperCase();
		String cmd = "ConnectMasterAp:ssid=" + ssid_encode + ":ch=" + channel
				+ ":auth=" + auth + ":encry=" + encry + ":pwd=" + passwd
				+ ":chext=0";
		StringBuilder sb = new StringBuilder();
		sb.append("http://").append(master.ip).append("/httpapi.asp?command=")
				.append(cmd);
		String url = sb.toString();
		HttpHelper.getWithTimeout(15, url, new ConnectSuccessCallback());
	}

	public static void connectSlaveAp(DeviceItem master, DeviceItem slave,
			DeviceItem target) {
		// The command goes to the master, which names the slave by its IP in the
		// multiroom:ConnnectAP prefix. The hex is left as bytesToHex returns it, and chext is 1.
		String ip = master.ip;
		String slaveip = slave.ip;
		String ssid = target.devStatus.ssid;
		String channel = target.devStatus.wifiChannel;
		String ssid_encode = HexUtils.bytesToHex(ssid.getBytes());
		String pwd = target.devStatus.psk;
		boolean isOpen = pwd.length() == 0;
		String auth = isOpen ? "OPEN" : "WPA2PSK";
		String encry = isOpen ? "NONE" : "AES";
		String passwd = HexUtils.bytesToHex(pwd.getBytes());
		String cmd = "multiroom:ConnnectAP:" + slaveip + ":ConnectMasterAp:"
				+ "ssid=" + ssid_encode + ":ch=" + channel + ":auth=" + auth
				+ ":encry=" + encry + ":pwd=" + passwd + ":chext=1";
		StringBuilder sb = new StringBuilder();
		sb.append("http://").append(ip).append("/httpapi.asp?command=")
				.append(cmd);
		String url = sb.toString();
		// the password is masked in the log output
		Log.v("wlanConnectAp", "wlanConnectAp m_s2mstart " + url.replace(":pwd=" + passwd + ":", ":pwd=***:"));
		HttpHelper.getWithTimeout(15, url, new MasterConnectCallback());
	}

	public static void getConnectState(String ip, final StringResponseHandler callback) {
		// A null IP returns without calling the callback, so the caller hears nothing.
		if (ip == null) {
			return;
		}
		String url = String.format("http://%s/httpapi.asp?command=wlanGetConnectState", ip);
		HttpHelper.getWithTimeout(15, url, new DelegatingCallback(callback));
	}

	public static void connectApEx(String ip, ApScanItem item, String password, StringResponseHandler callback) {
		String ssid = item.ssid;
		String channel = item.channel + "";
		String auth;
		String encry;
		String pwd;
		// item.encryption must be non-null. "NONE" ignores password and sends an empty pwd;
		// otherwise password is hex-encoded and the scanned auth and encryption are reused.
		if(item.encryption.equals("NONE")) {
			pwd = "";
			encry = "NONE";
			auth = "OPEN";
		} else {
			pwd = HexUtils.bytesToHex(password.getBytes());
			encry = item.encryption;
			auth = item.auth;
		}
		// The SSID is inserted as scanned, without the hex encoding used by the join commands
		// above.
		String cmd = "wlanConnectApEx:ssid=" + ssid + ":ch=" + channel + ":auth=" + auth + ":encry=" + encry
				+ ":pwd=" + pwd + ":chext=1";
		String url = new StringBuilder().append("http://").append(ip).append("/httpapi.asp?command=").append(cmd).toString();
		// the password is masked in the log output
		Log.v("wlanConnectAp", "wlanConnectAp:" + url.replace(":pwd=" + pwd + ":", ":pwd=***:") + "   but ssid=" + ssid + " , hex=" + item.ssid);
		
		// Passes 8 as the timeout argument, where the other requests here pass 15.
		HttpHelper.getWithTimeout(8, url, new ConnectCallbackRelay(callback));
	}
}
