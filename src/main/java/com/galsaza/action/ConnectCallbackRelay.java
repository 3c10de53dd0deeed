/*
 * Logs the result of a Wi-Fi join request, then passes the same text or error to the caller's
 * callback, if there is one.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class ConnectCallbackRelay extends StringResponseHandler {
	final StringResponseHandler callback;

	ConnectCallbackRelay(StringResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		Log.v("wlanConnectAp", "wlanConnectAp success " + response);
		if (callback != null) {
			callback.onText(response);
		}
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		// Only the error's cause is logged, and that may print null; the full error still reaches
		// the callback.
		Log.v("wlanConnectAp", "wlanConnectAp fail" + error.getCause());
		if (callback != null) {
			callback.onError(error);
		}
	}
}
