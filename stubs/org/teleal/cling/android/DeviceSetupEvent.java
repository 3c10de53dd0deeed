// Stand-in for the UPnP library's Android observable event (an id and its values), written from this app's callers.
package org.teleal.cling.android;

import java.util.Map;

public class DeviceSetupEvent {
	private final int id;
	private final Map<String, String> values;

	public DeviceSetupEvent(int id, Map<String, String> values) {
		this.id = id;
		this.values = values;
	}

	public int getId() {
		return id;
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return "(Event " + id + ") " + values;
	}
}
