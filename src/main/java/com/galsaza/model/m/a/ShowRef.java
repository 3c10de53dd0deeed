/*
 * Show reference; StationItem.fromShow uses its description as the artist line.
 */
package com.galsaza.model.m.a;

public final class ShowRef {
	public String showId = "";
	public String name = "";
	public String description= "";
	public String imageUrl = "";
}
