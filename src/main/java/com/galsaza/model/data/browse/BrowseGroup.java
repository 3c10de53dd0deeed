/*
 * Holds two separate model lists, sections and entries, each starting empty for every new
 * instance.
 */
package com.galsaza.model.data.browse;

import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

public final class BrowseGroup extends DeviceModelBase {
	public List<DeviceModelBase> sections = new ArrayList<>();

	public List<DeviceModelBase> entries = new ArrayList<>();


}
