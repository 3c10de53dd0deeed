/*
 * Drives the shared EqualizerManager instance through three steps: storing two bands, applying a
 * flag update, then reading presets. Each step checks selected, enabled and fixed on the bands.
 * The manager keeps its state between calls, so each step sees what the step before it left.
 */
package com.galsaza.model.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Services shown in the menu: stored service rows, per-build changes and the preset selections. */
public class EqualizerManagerTest {

	/**
	 * Makes an enabled band with the given id and selection.
	 */
	private static EqualizerBand band(int id, boolean selected) {
		EqualizerBand b = new EqualizerBand();
		b.id = id;
		b.enabled = true;
		b.selected = selected;
		return b;
	}

	@Test
	public void storedRowsTakeUpdatesAndPresetsRebuildTheList() {
		EqualizerManager manager = EqualizerManager.getInstance();
		List<EqualizerBand> services = new ArrayList<EqualizerBand>();
		services.add(band(10, false));
		services.add(band(99, true));
		manager.storeBands(services);

		// After this update the FULL preset still holds both bands. The first is selected and
		// fixed. The second is disabled and not fixed.
		manager.updateBandFlag(new int[] { 99, 0, 0, 1 });
		List<EqualizerBand> full = manager.getPresetBands(EqualizerPreset.FULL);
		assertEquals(2, full.size());
		assertTrue(full.get(0).selected);
		assertTrue(full.get(0).fixed);
		assertFalse(full.get(1).enabled);
		assertFalse(full.get(1).fixed);

		full.get(1).selected = true;
		// Reading the stored bands changes the list returned earlier: the selection set by hand is
		// cleared and the band becomes fixed. So the preset list shares its band objects with the
		// manager.
		manager.getStoredBands();
		assertFalse(full.get(1).selected);
		assertTrue(full.get(1).fixed);
		assertFalse(manager.getPresetBands(EqualizerPreset.STANDARD).get(0).selected);
	}
}
