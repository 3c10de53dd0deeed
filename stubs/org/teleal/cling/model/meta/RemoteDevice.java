// Stand-in for the UPnP library's device found on the network, written from this app's callers.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.DeviceType;

public class RemoteDevice extends Device {
	public RemoteDevice(RemoteDeviceIdentity identity, DeviceType type, String friendlyName, String manufacturer, String modelName) {
		super(identity, type, friendlyName, manufacturer, modelName);
	}

	@Override
	public RemoteDeviceIdentity getIdentity() {
		return (RemoteDeviceIdentity) super.getIdentity();
	}
}
