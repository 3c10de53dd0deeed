// Stand-in for the UPnP library's Android observable event (an id and its values), written from this app's callers.
package org.teleal.cling.android;

import java.util.Map;

public class c {
	private final int id;
	private final Map<String, String> values;

	public c(int id, Map<String, String> values) {
		this.id = id;
		this.values = values;
	}

	public int a() {
		return id;
	}

	public Map<String, String> b() {
		return values;
	}

	@Override
	public String toString() {
		return "(Event " + id + ") " + values;
	}
}
