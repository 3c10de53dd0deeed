package com.galsaza.model.rhapsody;

/**
 * A Rhapsody (Napster) detail page entry: album, artist, playlist or station.
 */
public class DetailModel {
	public java.util.List albums = new java.util.ArrayList();
	public String author = "";
	public String content = "";
	public long date;
	public String id = "";
	public String image = "";
	public String imageUrl = "";
	public java.util.List items = new java.util.ArrayList();
	public java.util.List links = new java.util.ArrayList();
	public String name = "";
	public java.util.List playlists = new java.util.ArrayList();
	public java.util.List posts = new java.util.ArrayList();
	public String primaryMedia = "";
	public String related = "";
	public java.util.List relatedPosts = new java.util.ArrayList();
	public String stations = "";
	public String title = "";
	public String tracks = "";
	public String type = "";
}
