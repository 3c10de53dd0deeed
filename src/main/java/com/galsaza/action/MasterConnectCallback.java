/*
 * Handler for a multiroom join request sent to a master. It only logs the reply or the error's
 * cause and reports nothing further.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class MasterConnectCallback extends StringResponseHandler {
	@Override
	public void onText(String response) {
		super.onText(response);
		Log.v("wlanConnectAp", "wlanConnectAp success " + response);
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		Log.v("wlanConnectAp", "wlanConnectAp fail" + error.getCause());
	}
}
