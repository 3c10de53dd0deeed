// Stand-in for the UPnP library's Android observable that hands device-setup results to the screens observing it.
package org.teleal.cling.android;

import java.util.Map;
import java.util.Observable;

public class DeviceSetupObservable extends Observable {
	/** Event id of a result that names a set-up device (values "UUID" and "IP"). */
	public static final int DEVICE_FOUND = 1;

	private static final DeviceSetupObservable INSTANCE = new DeviceSetupObservable();

	public static DeviceSetupObservable getInstance() {
		return INSTANCE;
	}

	/** Tells the observers, on this thread, that a device was found, with its values. */
	@SuppressWarnings("unchecked")
	public void notifyDeviceFound(Map map) {
		notifyEvent(DEVICE_FOUND, (Map<String, String>) map);
	}

	public void notifyEvent(int id, Map<String, String> values) {
		setChanged();
		notifyObservers(new DeviceSetupEvent(id, values));
	}
}
