/*
 * Parses a getStatus reply into a DeviceProperty and reports it to a DeviceStatusListener, or
 * reports any transport or parse error instead.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceProperty;

final class DeviceStatusExCallback extends StringResponseHandler {
	final DeviceStatusListener listener;

	DeviceStatusExCallback(DeviceStatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		try {
			DeviceProperty deviceProperty = DeviceProperty.parseJson(response);
			// A null listener is allowed: the parse still runs, and its errors are only logged.
			if (listener != null) {
				listener.onSuccess(response, deviceProperty);
			}
		} catch (Exception e) {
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
