/*
 * Mutable holder that pairs a DeviceItem with a display title and two flags, active and selected.
 * copyFrom overwrites one instance's fields with another's.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model;

import com.galsaza.model.DeviceItem;

public final class DeviceConfig {
	private String title;
	private DeviceItem device;
	/**
	 * A new instance starts active and unselected until a setter or copyFrom changes it.
	 */
	private boolean active = true;
	private boolean selected;

	/**
	 * Copies every field of from into toCopy; the DeviceItem reference is shared, not duplicated.
	 */
	public static void copyFrom(DeviceConfig toCopy, DeviceConfig from) {
		// The title reference is copied as is, so a null title in from becomes null in toCopy.
		toCopy.title = from.title;
		toCopy.active = from.active;
		toCopy.selected = from.selected;
		toCopy.device = from.device;
	}

	public final DeviceItem getDevice() {
		return this.device;
	}

	public final boolean isActive() {
		return this.active;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setDevice(DeviceItem device) {
		this.device = device;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
