/*
 * Sends multiroom and device-name commands to speakers as HTTP GET requests on /httpapi.asp, with
 * the command and its arguments joined by colons in the query. Group commands are addressed to the
 * leader's ip and carry the slave's ip as an argument. Most calls go through HttpHelper, with or
 * without a timeout argument; getSlaveVolume instead uses the shared SyncHttpClient, which runs
 * the request on the calling thread. Each reply goes to a small StringResponseHandler subclass
 * that either parses it or forwards it to the caller's handler.
 */
package com.galsaza.action;

import config.RuntimeConfig;

import android.util.Log;

import com.ixbenix.util.DebugLog;
import com.loopj.android.http.SyncHttpClient;
import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class MultiroomApi {
	/**
	 * One client shared by every getSlaveVolume call.
	 */
	static SyncHttpClient httpClient = new SyncHttpClient();

	public static void getSlaveList(DeviceItem router, SearchItemCallback listener) {
		String url = "http://" + router.ip + "/httpapi.asp?command=multiroom:getSlaveList";
		Log.v("slavelist", "getSlaveList entry" + url);
		// The router is passed into SlaveListCallback so each parsed slave can record the leader's
		// uuid and name.
		HttpHelper.getWithTimeout(10, url, new SlaveListCallback(listener, router));
	}

	public static void getNetwork(DeviceItem d, PasskeyCallback l) {
		HttpHelper.getWithTimeout(10, "http://" + d.ip + "/httpapi.asp?command=getNetwork", new WifiSecurityCallback(l));
	}

	public static void setSlaveChannel(DeviceItem router, DeviceItem slave, int channelType) {
		String url = "http://" + router.ip + "/httpapi.asp?command=multiroom:SlaveChannel:" + slave.ip+":"+channelType;
		Log.v("slaveChannel", "slaveChannel" + url);
		HttpHelper.get(url, new SlaveChannelCallback(channelType));
	}

	public static void getSlaveVolume(DeviceItem router, DeviceItem slave, StringResponseHandler handler){
		String url = "http://"+router.ip+"/httpapi.asp?command=getStatus:ip:"+slave.ip;
		DebugLog.log("slaveVolume = " + url);
		// SyncHttpClient blocks the calling thread until the reply has been handled.
		httpClient.get(url, new SlaveVolumeCallback(handler));
	}

	public static void setSlaveDeviceName(DeviceItem router, DeviceItem slave, String name, StringResponseHandler l) {
			// The one-argument URLEncoder.encode encodes the name with the platform default
			// charset.
			String url = "http://" + router.ip + "/httpapi.asp?command=multiroom:SlaveDeviceName:"
					+ slave.ip + ":"+ URLEncoder.encode(name);
			System.out.println("setSlaveDeviceName:"+url);
			HttpHelper.getWithTimeout(15, url, new SlaveDeviceNameCallback(l));
	}

	/**
	 * 修改设备名
	 */
	public static void setDeviceName(DeviceItem deviceItem, String name,
									 StringResponseHandler handler) {

		String deviceIp = deviceItem.ip;
		String url = "";

		// If UTF-8 encoding threw, url would stay the empty string.
		try {
			url = "http://" + deviceIp + "/httpapi.asp?command=setDeviceName:"
					+ URLEncoder.encode(name, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

        // 如果是十六进制模式且名称包含#，则将整个名称转换为十六进制
        if (RuntimeConfig.hexDeviceName && name.contains("#")) {
            // getBytes uses the platform default charset. This hex URL replaces the URL-encoded
            // one entirely and sends setHexDeviceName instead of setDeviceName.
            String hexName = HexUtils.bytesToHex(name.getBytes()).toUpperCase();
            url = "http://" + deviceIp + "/httpapi.asp?command=setHexDeviceName:" + hexName;
        }

		HttpHelper.getWithTimeout(15, url, handler);
	}

	public static void unmaskSlave(String routerIP, String slaveIP) {
		HttpHelper.getWithTimeout(15,"http://" + routerIP + "/httpapi.asp?command=multiroom:SlaveUnMask:"
				+ slaveIP, new SlaveUnmaskCallback());
	}

	public static void setSlaveVolume(DeviceItem router, DeviceItem slave, int volumnChannel) {
		String url = "http://" + router.ip + "/httpapi.asp?command=multiroom:SlaveVolume:" + slave.ip+":"+volumnChannel;
		Log.v("slaveVolume", "slaveVolume" + url);
		HttpHelper.get(url, new SetSlaveVolumeCallback(volumnChannel));
	}

	public static void maskSlave(String deviceIP, String slaveIP) {
		String url="http://" + deviceIP + "/httpapi.asp?command=multiroom:SlaveMask:" + slaveIP;
		// The reply goes to PassthroughCallback; the caller receives no result.
		HttpHelper.get(url, new PassthroughCallback());
	}
	
	/**
	 * Remove one Slave device from group.
	 * @param deviceIP The ip address of group leader
	 * @param slaveIP The ip address of Slave device
	 */
	public static void kickoutSlave(String deviceIP, String slaveIP) {
		String url = "http://" + deviceIP + "/httpapi.asp?command=multiroom:SlaveKickout:"
				+ slaveIP;
		Log.v("exitGroup", "exitGroup:"+url);
		HttpHelper.getWithTimeout(10, url, new PassthroughCallbackCopy());
	}
}
