package com.galsaza.model;

import com.galsaza.model.equalizer.EqualizerBand;

import java.util.HashMap;
import java.util.List;

/**
 * The on/off state of each music service as the user saved it (the "open" flag saveUserSources writes and the
 * menu is built from): source id to selected. A null list gives an empty map.
 */
public final class SourceStateStore {
	public static HashMap<Integer, Boolean> loadStates(List<EqualizerBand> bands) {
		HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
		if (bands == null)
			return states;
		for (EqualizerBand band : bands)
			states.put(band.id, band.selected);
		return states;
	}
}
