/*
 * Album record on top of QingtingItem with its own extra fields; toItem maps one into a generic
 * AlbumInfo.
 */
package com.galsaza.model.o;

import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public final class QingtingAlbum extends QingtingItem {
	public String author = "";
	public long publishTime = 0L;
	public String updateTime = "";
	public String region = "";
	public long size = 0L;
	public String location = "";
	public long lengthSeconds = 0L;
	public List<String> images = new ArrayList<String>();
	
	/**
	 * description becomes album, modifiedAt the album id, brand the artist, provider the creator
	 * and appName the source type, while id becomes songId and url becomes playUri. If extras has
	 * no large_thumb key, albumArtUri is null. album must not be null, and none of the album-only
	 * fields are read.
	 */
	public static AlbumInfo toItem(QingtingAlbum album) {
		AlbumInfo item = new AlbumInfo();
		
		item.album = album.description;
		item.title = album.title;
		item.albumId = album.modifiedAt;
		item.creator = album.provider;
		item.artist = album.brand;
		item.sourceType = album.appName;
		item.albumArtUri = album.extras.get("large_thumb"); // using large_thumb image
		item.playUri = album.url;
		item.songId = album.id;
		
		return item;
	}

	public String source = "";
	public String summary = "";
	public long chatGroupId = 0;
	public java.util.Map<String, String> thumbs = new java.util.HashMap<>();
	public long categoryId = 0;
	public String type = "";
	public long linkId = 0;
	public String freq = "";
	public long audienceCount = 0;
	public String playUrl = "";
	public List<String> mediaIds = new java.util.ArrayList<>();
}
