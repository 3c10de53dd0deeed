/*
 * Serializable playlist with id, name, type and URL; items starts empty and loaded false, and this
 * class never derives count from items.
 */
package com.galsaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MusicList implements Serializable {
	public int id;
	public String name;
	public int count = 0;
	public int type = 0;
	public boolean loaded = false;
	public String url = "";
	public List<AlbumInfo> items = new ArrayList<AlbumInfo>();

	public MusicList(int id, String name, int type, String url) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.url = url;
	}
}
