/*
 * Target of the static toSongInfo converters in QobuzTrack, SearchTrack, SongSummary and Track,
 * each of which fills a different subset. Unset fields keep their defaults: empty strings, zeros,
 * false and empty lists. Unlike those classes, it is not final.
 */
package com.galsaza.model.data.songs;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Article;

import java.util.ArrayList;
import java.util.List;

public class SongInfo extends DeviceModelBase {
	public String name = "";

	public int position = 0;

	public String streamUrl = "";

	public String cover = "";

	public String sourceId = "";

	public int quality2 = 0;

	/**
	 * Filled through Long.parseLong by three converters, but it stays 0 when built from a
	 * SongSummary, which does not set it.
	 */
	public long sizeBytes = 0;

	/**
	 * This is a long, but every converter fills it with Integer.parseInt, so values stay within
	 * int range.
	 */
	public long timestamp = 0;

	public String genre3 = "";

	public String album2 = "";

	public String albumArt = "";

	public String subtitle3 = "";

	public String infoText = "";

	public String artistName = "";

	/**
	 * Holds text that is never parsed. SongSummary stores its id here, and Track stores its
	 * artistId.
	 */
	public String lyricsId = "";

	public int rank2 = 0;

	public String lyricUrl = "";

	public String coverUrl = "";

	public int year = 0;

	public int rating = 0;

	public int playCount = 0;

	public String artistId = "";

	public String albumName = "";

	public boolean isFavorite = false;

	public boolean isLocal = false;

	public boolean isSelected = false;

	public boolean isPlaying = false;

	public boolean isDownloaded = false;

	public boolean isHidden = false;

	public String title5 = "";

	public int trackIndex = 0;

	public String description3 = "";

	public String lyrics = "";

	public List<Integer> tagIds = new ArrayList<>();

	public boolean isExplicit = false;

	public List<Article> items = new ArrayList<>();

	public String maximumBitDepth = "";
}
