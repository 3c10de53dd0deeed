/*
 * Text fields that all start as "", plus images, which stays null until an Availability is
 * assigned.
 */
package com.galsaza.model.rhapsody;

/**
 * A Rhapsody (Napster) artist or track entry.
 */
public class RhapsodyArtistItem {
	public String albumItem = "";
	public String artists = "";
	public String b = "";
	public String c = "";
	public String d = "";
	public String description = "";
	public String id = "";
	public String image = "";
	/**
	 * Unlike the text fields, images defaults to null, so it needs a null check before its width,
	 * height or url is read.
	 */
	public Availability images = null;
	public String mediaId = "";
	public String name = "";
	public String rhapsodyTrack = "";
	public String summary = "";
	public String track = "";
	public String type = "";
}
