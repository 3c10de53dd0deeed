/*
 * Receives a device status: either the reply text with its parsed form, or the error.
 */
package com.galsaza.action;

import com.galsaza.model.DeviceProperty;

public interface DeviceStatusListener {

	public void onSuccess(String response, DeviceProperty deviceProperty);

	public void onFailure(Throwable throwable);
}
