package com.galsaza.model.rhapsody;

/**
 * A Rhapsody (Napster) artist or track entry.
 */
public class RhapsodyArtistItem {
	public String albumItem = "";
	public String artist = "";
	public String artists = "";
	public String b = "";
	public String c = "";
	public String d = "";
	public String description = "";
	public String id = "";
	public String image = "";
	public Availability images = null;
	public String key = "";
	public String mediaId = "";
	public String name = "";
	public String rhapsodyTrack = "";
	public String subtitle = "";
	public String summary = "";
	public String title = "";
	public String track = "";
	public String type = "";
}
