/*
 * Artist id, name and image; StationItem.fromArtist turns it into a station.
 */
package com.galsaza.model.m.a;

public final class ArtistRef {
	public String id = "";
	public String name = "";
	public String imageUrl = "";
}
