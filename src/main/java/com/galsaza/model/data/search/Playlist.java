/*
 * Holds one playlist as public fields. The static toPlaylistInfo reads its argument and copies
 * most fields into a new DeviceDetail on each call. Arrays and lists are handed over by reference,
 * so the playlist and the returned detail share them, and a change made through either one is seen
 * by both. itemId, tagText, genreText, category, tags and featured are not copied.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.FeaturedTag;
import com.galsaza.model.data.qobuz.Genre;

import java.util.ArrayList;
import java.util.List;

public final class Playlist extends DeviceModelBase {
	/**
	 * Starts at -1 and is not copied into DeviceDetail.
	 */
	public int itemId = -1;

	public static DeviceDetail toPlaylistInfo(Playlist model) {
		DeviceDetail info = new DeviceDetail();
		info.playlistName = model.playlistName;
		info.owner = model.owner;
		info.coverUrl = model.coverUrl;
		info.imageUrls = model.imageUrls;
		info.songUrls = model.songUrls;
		info.previewUrls = model.previewUrls;
		info.isPublic = model.isPublic;
		info.updatedTime = model.updatedTime;
		info.trackCount = model.trackCount;
		info.sortOrder = model.sortOrder;
		info.isEnabled = model.isEnabled;
		info.isShared = model.isShared;
		info.subtitle5 = model.subtitle5;
		info.isFeatured = model.isFeatured;
		info.link = model.link;
		info.region = model.region;
		info.language = model.language;
		info.lastPlayed = model.lastPlayed;
		info.summary = model.summary;
		info.featuredTags = model.featuredTags;
		info.genres = model.genres;
		return info;
	}

	public String playlistName = "";

	public String owner = "";

	public String coverUrl = "";

	public String tagText = "";

	public String genreText = "";

	/**
	 * Each default array holds four null slots, not empty strings, and the same array object
	 * passes to the detail.
	 */
	public String[] imageUrls = new String[4];

	public String[] songUrls = new String[4];

	public String[] previewUrls = new String[4];

	public boolean isPublic = false;

	public String updatedTime = "";

	public String trackCount = "";

	public String sortOrder = "";

	public boolean isEnabled = false;

	public boolean isShared = false;

	public boolean isFeatured = false;

	public String category = "";

	public String subtitle5 = "";

	public String link = "";

	public String region = "";

	public String language = "";

	public String lastPlayed = "";

	public String summary = "";

	public List<String> tags = new ArrayList<>();

	public List<FeaturedTag> featuredTags = new ArrayList<>();

	public List<Genre> genres = new ArrayList<>();

	/**
	 * This is separate from isFeatured, and only isFeatured is copied by toPlaylistInfo.
	 */
	public boolean featured = false;
}
