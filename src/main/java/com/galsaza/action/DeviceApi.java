package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

public final class DeviceApi {

	public static void setShutdown(DeviceItem device, int minute, final ResultListener listener) {
		// A minute count of 0 is sent as -1; any other value goes out unchanged, so 30 becomes
		// setShutdown:30.
		minute = minute == 0 ? -1 : minute;
		final String format = "http://%s/httpapi.asp?command=setShutdown:%d";
		final String url = String.format(format, device.ip, minute);
		HttpHelper.get(url, new ShutdownSetCallback(listener));
	}

	public static void getApList(DeviceItem device, ApListListener listener) {
		final String url = "http://" + device.ip + "/httpapi.asp?command=wlanGetApListEx";
		// The reply is parsed by ApListCallback, which can rebuild a truncated list; this request
		// uses getWithTimeout with 15.
		HttpHelper.getWithTimeout(15, url, new ApListCallback(listener));
	}

	public static void getDeviceStatus(DeviceItem device, DeviceStatusListener listener) {
		final String url = "http://" + device.ip + "/httpapi.asp?command=getStatusEx";
		Log.v("DeviceProperty", "url==>" + url);
		// The reply is parsed into a DeviceProperty; a parse error reaches listener.onFailure.
		HttpHelper.get(url, new DeviceStatusCallback(listener));
	}

	public static void getShutdown(DeviceItem device, ResultListener listener) {
		final String aurl = String.format("http://%s/httpapi.asp?command=getShutdown", device.ip);
		// The raw reply text goes to listener.onSuccess unparsed.
		HttpHelper.get(aurl, new ShutdownGetCallback(listener));
	}

	public static void getStatus(DeviceItem device, DeviceItem target, DeviceStatusListener listener) {
		String source_ip = device.ip;

		StringBuffer sb = new StringBuffer();
		// With a target, device is asked about target: a device at host A and a target at host B
		// give command=getStatus:ip:B, sent to A.
		if (target != null) {
			sb.append("http://" + source_ip + "/httpapi.asp?command=getStatus:ip:" + target.ip);
		} else {
			sb.append("http://" + source_ip + "/httpapi.asp?command=getStatus");
		}

		Log.v("DeviceProperty", "url==>" + sb.toString());
		HttpHelper.get(sb.toString(), new DeviceStatusExCallback(listener));
	}

	public static void setLanguage(DeviceItem device, String language) {
		// A plain handler is used, so the reply reaches no caller.
		setLanguage(device, language, new StringResponseHandler());
	}

	/** The same, with the handler that the speaker's answer goes to. */
	public static void setLanguage(DeviceItem device, String language, StringResponseHandler handler) {
		final String url = String.format("http://%s/httpapi.asp?command=setLanguage:%s", device.ip, language);
		HttpHelper.get(url, handler);
	}

	public static void setGroupName(DeviceItem device, String groupName, StringResponseHandler handler) {
		String cmd = "setGroupName";
		final String url = String.format("http://%s/httpapi.asp?command=%s:%s", device.ip, cmd, groupName);
		Log.i("MUZO-UI", "setGroupName: " + url);
		HttpHelper.get(url, handler);
	}

	/**
	 * Same request as getDeviceStatus, but it takes a bare IP instead of a DeviceItem.
	 */
	public static void getStatusExByIp(String ip, DeviceStatusListener listener) {
		final String url = "http://" + ip + "/httpapi.asp?command=getStatusEx";
		Log.v("DeviceProperty", "url==>" + url);
		HttpHelper.get(url, new DeviceInfoCallback(listener));
	}

	public static void setPlayerMode(DeviceItem device, String deviceMode) {
		// deviceMode follows switchmode: exactly as given, and the reply is not reported.
		String aurl = String.format("http://%s/httpapi.asp?command=setPlayerCmd:switchmode:%s", device.ip, deviceMode);
		HttpHelper.get(aurl, new StringResponseHandler());
	}

	/**
	 * Not available: the speaker command that joins the network named by value is not in the app's code, so nothing is sent.
	 */
	public static void connectToAp(DeviceItem device, String value) {
		Log.w("DeviceProperty", "connectToAp not available");
	}

}
