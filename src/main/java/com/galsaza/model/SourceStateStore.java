package com.galsaza.model;

import java.util.HashMap;

/**
 * Reads a device's per-source states from a bit string whose character i is bit i of the mask
 * (as DeviceProperty.streamsAllBinary holds streams_all): source id i maps to true for '1', false
 * for any other character. A null or empty string gives an empty map.
 */
public final class SourceStateStore {
	public static HashMap<Integer, Boolean> loadStates(String bits) {
		HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
		if (bits == null)
			return states;
		for (int i = 0; i < bits.length(); i++)
			states.put(i, bits.charAt(i) == '1');
		return states;
	}
}
