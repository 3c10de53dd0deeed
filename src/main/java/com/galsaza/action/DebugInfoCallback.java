/*
 * Logs a device's debug-info reply or failure under the MUZO-UI tag, prefixed with the IP given at
 * construction; no result goes any further.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class DebugInfoCallback extends StringResponseHandler {
	final String deviceIp;

	DebugInfoCallback(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		Log.i("MUZO-UI", deviceIp + " getDebugInfo onSuccess-content: " + response);
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		Log.i("MUZO-UI", deviceIp + " getDebugInfo onFailure" + error);
	}
}
