/*
 * Callback given a selected preset row's position and the full preset list.
 */
package com.galsaza.adapter;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

public abstract interface PresetSelectListener {
	public abstract void onItemSelected(int position, List<PresetKey> presets);
}
