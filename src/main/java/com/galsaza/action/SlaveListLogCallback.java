/*
 * Logs a getSlaveList reply or failure under MUZO-UI, prefixed with the device IP given at
 * construction; the reply is neither parsed nor passed on.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class SlaveListLogCallback extends StringResponseHandler {
	final String deviceIp;

	SlaveListLogCallback(String deviceIp) {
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
