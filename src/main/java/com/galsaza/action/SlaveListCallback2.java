package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

/**
 * Logs the getSlaveList reply or failure, tagged with the device ip; nothing is parsed or
 * forwarded.
 */
final class SlaveListCallback2 extends StringResponseHandler {
	final String deviceIp;

	SlaveListCallback2(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		Log.i("MUZO-UI", deviceIp + " getSlaveList onSuccess-content: " + response);
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		Log.i("MUZO-UI", deviceIp + " getSlaveList onFailure" + error);
	}
}
