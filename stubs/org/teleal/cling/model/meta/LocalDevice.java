// Stand-in for the UPnP library's device hosted by this app itself, written from this app's callers.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.DeviceType;

public class LocalDevice extends Device {
	public LocalDevice(DeviceIdentity identity, DeviceType type, String friendlyName, String manufacturer, String modelName) {
		super(identity, type, friendlyName, manufacturer, modelName);
	}
}
