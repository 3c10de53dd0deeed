/*
 * Titled list of stations, grouped under StationGroup; items is null until set.
 */
package com.galsaza.model.m.a;

import java.util.List;

public final class StationList {
	public String title = "";
	public List<Station> items;
}
