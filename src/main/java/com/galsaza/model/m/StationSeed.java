/*
 * Artist station record; ids and count are kept as strings defaulting to "0", and it starts
 * unselected.
 */
package com.galsaza.model.m;

public final class StationSeed {
	public String artistId = "0";
	public String title = "";
	public String subtitle = "";
	public String count = "0";
	public String stationId = "0";
	public String imageUrl = "";
	public boolean selected = false;
}
