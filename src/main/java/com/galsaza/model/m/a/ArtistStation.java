package com.galsaza.model.m.a;

/**
 * An iHeartRadio ArtistStation entry as the iHeartRadio api returns it (filled by its parsers, read by the iHeartRadio screens).
 */
public class ArtistStation {
	public String artistId = "";
	public String imageUrl = "";
	public String subtitle = "";
	public String title = "";
}
