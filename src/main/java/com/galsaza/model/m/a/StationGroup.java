/*
 * Titled group holding a list of station lists; items is null until set.
 */
package com.galsaza.model.m.a;

import java.util.List;

public final class StationGroup {
	public String title = "";
	public String description = "";
	public List<StationList> items;
}
