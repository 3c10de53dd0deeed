// Stand-in for the UPnP library's Android observable that hands device-setup results to the screens observing it.
package org.teleal.cling.android;

import java.util.Map;
import java.util.Observable;

public class a_2 extends Observable {
	/** Event id of a result that names a set-up device (values "UUID" and "IP"). */
	public static final int DEVICE_FOUND = 1;

	private static final a_2 INSTANCE = new a_2();

	public static a_2 a() {
		return INSTANCE;
	}

	/** Tells the observers, on this thread, that a device was found, with its values. */
	@SuppressWarnings("unchecked")
	public void a(Map map) {
		a(DEVICE_FOUND, (Map<String, String>) map);
	}

	public void a(int id, Map<String, String> values) {
		setChanged();
		notifyObservers(new c(id, values));
	}
}
