package com.galsaza.model.rhapsody;

import java.util.List;

/**
 * A Rhapsody (Napster) post as parsePost reads it: its own text fields, and the albums, playlists,
 * tracks, stations and posts it holds. A list the reply lacks stays null.
 */
public class DetailModel {
	public String id = "";
	public String name = "";
	public String author = "";
	public long date;
	public String image = "";
	public String type = "";
	public String primaryMedia = "";
	public List<Link> content = null;
	public List<Playlist> playlists = null;
	public List<Album> albums = null;
	public List<Track> tracks = null;
	public List<RhapsodyArtistItem> stations = null;
	public List<DetailModel> posts = null;
	public List<DetailModel> related = null;
}
