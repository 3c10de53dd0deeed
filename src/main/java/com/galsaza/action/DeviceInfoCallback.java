/*
 * Parses a status reply into a DeviceProperty for a DeviceStatusListener. A parse failure is
 * routed through onError, so the listener hears onFailure.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceProperty;

final class DeviceInfoCallback extends StringResponseHandler {
	final DeviceStatusListener listener;

	DeviceInfoCallback(DeviceStatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		try {
			DeviceProperty deviceProperty = DeviceProperty.parseJson(response);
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
