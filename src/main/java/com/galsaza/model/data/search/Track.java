/*
 * Holds one catalogue track, the element type of TrackList, and converts it to a SongInfo with the
 * static toSongInfo. The method reads its argument field by field, often into targets with
 * different names, and parses five numeric texts after an empty check that substitutes "0". Unlike
 * the other two track classes here, it has no convert override.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class Track extends DeviceModelBase {
	/**
	 * Pairs to watch: streamUrl becomes albumName, updateTime becomes coverUrl, largeUrl becomes
	 * sourceId, id becomes infoText, albumId3 becomes genre3, genreId becomes albumArt,
	 * maximumSamplingRate becomes album2, album5 becomes title5, genre6 becomes lyrics, and
	 * isPremium becomes isExplicit.
	 */
	public static SongInfo toSongInfo(Track model) {
		SongInfo info = new SongInfo();
		info.name = model.name;
		info.artistName = model.artistName;
		info.albumName = model.streamUrl;
		info.coverUrl = model.updateTime;
		// duration is parsed as a long into sizeBytes: "215" gives 215, empty gives 0, and "3:35"
		// throws NumberFormatException.
		String size = StringUtils.isEmpty(model.duration) ? "0" : model.duration;
		info.sizeBytes = Long.parseLong(size);
		info.sourceId = model.largeUrl;
		size = StringUtils.isEmpty(model.tracksCount) ? "0" : model.tracksCount;
		info.position = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.mediaCount) ? "0" : model.mediaCount;
		info.quality2 = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.sizeText) ? "0" : model.sizeText;
		info.timestamp = Integer.parseInt(size);
		info.infoText = model.id;
		info.genre3 = model.albumId3;
		info.albumArt = model.genreId;
		// artistId goes to both artistId and lyricsId.
		info.artistId = model.artistId;
		info.album2 = model.maximumSamplingRate;
		info.title5 = model.album5;
		// artist4 must be int text because it becomes the numeric trackIndex.
		size = StringUtils.isEmpty(model.artist4) ? "0" : model.artist4;
		info.trackIndex = Integer.parseInt(size);
		info.lyricsId = model.artistId;
		info.lyricUrl = model.lyricUrl;
		info.lyrics = model.genre6;
		info.isExplicit = model.isPremium;
		return info;
	}

	public int itemId = -1;

	public String title8 = "";

	public List<Integer> tagIds = new ArrayList<>();

	public String artist4 = "";

	public String genre6 = "";

	public String album5 = "";

	public String durationText = "";

	public String name = "";

	public String streamUrl = "";

	public String fileSizeText = "";

	public String lyricsUrl = "";

	public String sourceId = "";

	public String format3 = "";

	public String quality4 = "";

	public String codec = "";

	public String path = "";

	public String category = "";

	public String updateTime = "";

	public String lyricUrl = "";

	public String rank3 = "";

	public String artistName = "";

	public String sizeText = "";

	public boolean isLocal = false;

	public boolean isHidden = false;

	public boolean isSelected = false;

	public boolean isPlaying = false;

	public boolean isDownloaded = false;

	public String label = "";

	public String copyright = "";

	public boolean isExplicit = false;

	public boolean isPremium = false;

	public String artistId = "";

	public String genreId = "";

	public String trackNumber = "";

	public String albumId3 = "";

	public String isFavorite = "";

	public String year = "";

	/**
	 * From this group, toSongInfo reads only id, tracksCount, mediaCount, largeUrl,
	 * maximumSamplingRate and duration.
	 */
	public String id = "";
	public List<Integer> genrePath = new java.util.ArrayList<>();
	public String genreName = "";
	public String genreColor = "";
	public String genreSlug = "";
	public String tracksCount = "";
	public String releasedAt = "";
	public String mediaCount = "";
	public String smallUrl = "";
	public String largeUrl = "";
	public String thumbnailUrl = "";
	public String labelId = "";
	public String labelSlug = "";
	public String labelSupplierId = "";
	public String labelAlbumsCount = "";
	public String labelName = "";
	public String artistSlug = "";
	public String artistAlbumsCount = "";
	public String qobuzId = "";
	public boolean purchasable = false;
	public boolean previewable = false;
	public boolean sampleable = false;
	public boolean downloadable = false;
	public boolean displayable = false;
	public boolean streamable = false;
	public String popularity = "";
	public String purchasableAt = "";
	public String streamableAt = "";
	public String maximumSamplingRate = "";
	public String maximumBitDepth = "";
	public boolean hires = false;

	public String duration = "";
}
