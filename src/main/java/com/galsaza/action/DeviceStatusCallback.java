/*
 * Gives a DeviceStatusListener either the reply text with its parsed DeviceProperty or a failure.
 * It serves getStatusEx replies requested by DeviceItem.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceProperty;

final class DeviceStatusCallback extends StringResponseHandler {
	final DeviceStatusListener listener;

	DeviceStatusCallback(DeviceStatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		try {
			DeviceProperty dp = DeviceProperty.parseJson(response);
			if (listener != null) {
				listener.onSuccess(response, dp);
			}
		} catch (Exception e) {
			// A parse error goes through onError, so it is logged and reported the same way as a
			// transport error.
			e.printStackTrace();
			onError(e);
		}
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		Log.v("DeviceProperty", "DeviceProperty==>failure==>" + error);
		if (listener != null) {
			listener.onFailure(error);
		}
	}
}
