/*
 * Sends multiroom and diagnostic commands to a speaker with getWithTimeout and 15, and only logs
 * the outcome. The callbacks log under MUZO-UI, except ungroup's, which reports nothing visible.
 * Callers get no result back.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;

public final class MultiroomCommands {

	public static void ungroup(DeviceItem master) {
		final String url = "http://" + master.ip + "/httpapi.asp?command=multiroom:Ungroup";
		HttpHelper.getWithTimeout(15, url, new UngroupCallback());
	}

	/**
	 * The slave list reply is only logged, with this IP as the prefix.
	 */
	public static void getSlaveList(String ip) {
		Log.i("MUZO-UI", ip + " getSlaveList " + ip);
		final String url = "http://" + ip + "/httpapi.asp?command=multiroom:getSlaveList";
		HttpHelper.getWithTimeout(15, url, new SlaveListLogCallback(ip));
	}

	public static void getStatusEx(String ip) {
		Log.i("MUZO-UI", ip + " getStatusEx " + ip);
		final String url = "http://" + ip + "/httpapi.asp?command=getStatusEx";
		HttpHelper.getWithTimeout(15, url, new StatusExCallback(ip));
	}

	public static void getDebugInfo(String ip) {
		Log.i("MUZO-UI", ip + " getDebugInfo " + ip);
		final String url = "http://" + ip + "/httpapi.asp?command=getDebugInfo";
		HttpHelper.getWithTimeout(15, url, new DebugInfoCallback(ip));
	}

}
