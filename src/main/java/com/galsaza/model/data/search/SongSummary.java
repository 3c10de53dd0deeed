/*
 * Holds a short record, the element type of ArtistList, and turns it into a SongInfo through the
 * static toSongInfo, which reads only its argument and fills a small subset of the target.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class SongSummary extends DeviceModelBase {
	/**
	 * trackNumber feeds both position and quality2, so "7" sets each to 7. id is parsed into
	 * timestamp and must fit in an int unless StringUtils.isEmpty treats it as empty, in which
	 * case it gives 0. albumName, coverUrl, sizeBytes and the other unset targets keep their
	 * SongInfo defaults.
	 */
	public static SongInfo toSongInfo(SongSummary model) {
		SongInfo info = new SongInfo();
		info.name = model.title;
		info.artistName = model.artistName;
		info.sourceId = model.source;
		String size = StringUtils.isEmpty(model.trackNumber) ? "0" : model.trackNumber;
		info.position = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.trackNumber) ? "0" : model.trackNumber;
		info.quality2 = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.id) ? "0" : model.id;
		info.timestamp = Integer.parseInt(size);
		// id is also copied as raw text into infoText and lyricsId.
		info.infoText = model.id;
		info.lyricsId = model.id;
		info.lyricUrl = model.lyricUrl;
		return info;
	}

	public int itemId = -1;

	public String source = "";

	public String duration4 = "";

	public String lyricUrl = "";

	public String trackNumber = "";

	public String artistName = "";

	public String albumArt = "";

	public List<Integer> tagIds = new ArrayList<>();

	public String id = "";
	public String slug = "";
	public String picture = "";
	public String albumsCount = "";
	public String favoritedAt = "";
}
