/*
 * Holds one search-result track as public fields and converts it to a SongInfo through the static
 * toSongInfo, or to an AlbumInfo through convert. Both conversions read the given argument, not
 * this instance, copy a subset of fields and leave everything else at the target's defaults.
 * Numeric texts are parsed after an empty check that substitutes "0", so malformed or out-of-range
 * numbers throw NumberFormatException. The string fields isExplicit and isNew are copied as text
 * into SongInfo's coverUrl and lyricsId.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class SearchTrack extends DeviceModelBase {
	/**
	 * Target names seldom match source names: albumName comes from albumId4, coverUrl from the
	 * string isExplicit, and title5 from title9. Follow each line rather than the names.
	 */
	public static SongInfo toSongInfo(SearchTrack model) {
		SongInfo info = new SongInfo();
		info.name = model.name;
		info.artistName = model.artistLabel;
		info.albumName = model.albumId4;
		info.coverUrl = model.isExplicit;
		// sizeBytes is parsed as a long: fileSizeText "123456" gives 123456, and empty text gives
		// 0.
		String size = StringUtils.isEmpty(model.fileSizeText) ? "0" : model.fileSizeText;
		info.sizeBytes = Long.parseLong(size);
		info.sourceId = model.uri;
		// The trackIndex text goes to position, while the int trackIndex target further down comes
		// from bitrateText.
		size = StringUtils.isEmpty(model.trackIndex) ? "0" : model.trackIndex;
		info.position = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.rankText) ? "0" : model.rankText;
		info.quality2 = Integer.parseInt(size);
		// playCount lands in timestamp. Int parsing limits it to 2147483647 even though timestamp
		// is a long.
		size = StringUtils.isEmpty(model.playCount) ? "0" : model.playCount;
		info.timestamp = Integer.parseInt(size);
		info.infoText = model.publisher;
		info.genre3 = model.playlistName;
		info.albumArt = model.sortKey;
		info.album2 = model.parentId;
		info.title5 = model.title9;
		size = StringUtils.isEmpty(model.bitrateText) ? "0" : model.bitrateText;
		info.trackIndex = Integer.parseInt(size);
		info.lyricsId = model.isNew;
		info.lyricUrl = model.imageUrl;
		info.lyrics = model.format4;
		// isVisible, a real boolean, supplies SongInfo.isExplicit.
		info.isExplicit = model.isVisible;
		return info;
	}

	public int itemId = -1;

	/**
	 * convert parses this as an int. Empty text becomes song id 0, and non-numeric text or a value
	 * beyond int range throws.
	 */
	public String searchId = "";

	public String artistName = "";

	public String genreName = "";

	public String trackTitle = "";

	public String quality5 = "";

	public String sampleUrl = "";

	public String trackIndex = "";

	public List<Integer> tagIds = new ArrayList<>();

	public String bitrateText = "";

	public String format4 = "";

	public String releaseDate = "";

	public String title9 = "";

	public String copyright = "";

	public String uri = "";

	public String codec = "";

	public String rankText = "";

	public String albumName = "";

	public String format2 = "";

	public String isExplicit = "";

	public String sourceName = "";

	public String extra = "";

	public String publisher = "";

	public String albumId4 = "";

	public String name = "";

	public String fileSizeText = "";

	public java.util.List<Integer> path = new java.util.ArrayList<>();

	public String isNew = "";

	public String imageUrl = "";

	public String note = "";

	public String artistLabel = "";

	public String playCount = "";

	public String lastPlayed = "";

	public boolean isTop = false;
	public boolean isPromoted = false;
	public boolean isHot = false;
	public boolean isRecommended = false;
	public boolean isOwned = false;
	public boolean isLocal = false;

	/**
	 * Unlike most strings here, this starts null, and neither conversion reads it.
	 */
	public String pageToken = null;

	public String description = "";
	public String category = "";
	public String subtitle = "";
	public String lyricsUrl = "";
	public String thumbnail = "";
	public String language = "";
	public String region = "";
	public String genre = "";
	public String streamUrl = "";

	public boolean isParental = false;
	public boolean isSavable = false;
	public boolean isPlaying = false;
	public boolean isSelected = false;
	public boolean isHidden = false;
	public boolean isDownloaded = false;

	/**
	 * This also starts null and is not read by either conversion.
	 */
	public String albumArtUrl = null;

	public String playlistName = "";

	public String parentId = "";

	public String sortKey = "";

	public boolean isVisible = false;

	/**
	 * Reads only the argument, and for null or any non-SearchTrack it returns an empty AlbumInfo.
	 * Unlike QobuzTrack.convert, it guards the id against empty text and builds playUri from the
	 * parsed number instead of the raw text.
	 */
	@Override
	public final AlbumInfo convert(DeviceModelBase item) {
		AlbumInfo music = new AlbumInfo();
		if ((item instanceof SearchTrack) == true) {
			SearchTrack track = (SearchTrack) item;
			music.title = track.trackTitle;
			music.artist = track.artistLabel;
			// creator repeats artist, and both come from artistLabel rather than artistName.
			music.creator = music.artist;
			music.sourceType = "Qobuz";
			music.track = track.name;
			music.albumArtUri = track.uri;
			// playUri is built from the parsed songId, so leading zeros in searchId do not reach
			// it: "0042" parses to 42. Empty text, as judged by StringUtils.isEmpty, gives songId
			// 0.
			String id = StringUtils.isEmpty(track.searchId) ? "0" : track.searchId;
			music.songId = Integer.parseInt(id);
			music.playUri = "ixbenix_search" + "://" + music.songId;
		}
		return music;
	}

	/**
	 * These fields and the rest through albumId are read by neither conversion.
	 */
	public String id = "";
	public String composerId = "";
	public String composerName = "";
	public String performers = "";
	public String tracksCount = "";
	public String genreId = "";
	public String genreSlug = "";
	public String genreColor = "";
	public String imageSmall = "";
	public String imageLarge = "";
	public String imageThumbnail = "";
	public String mediaCount = "";
	public String labelId = "";
	public String labelSlug = "";
	public String labelSupplierId = "";
	public String labelAlbumsCount = "";
	public String labelName = "";
	public String releasedAt = "";
	public String albumTitle = "";
	public String albumDuration = "";
	public String albumArtistId = "";
	public String albumArtistSlug = "";
	public String albumArtistAlbumsCount = "";
	public String albumArtistName = "";
	public String qobuzId = "";
	public boolean albumPurchasable = false;
	public boolean albumStreamable = false;
	public boolean albumPreviewable = false;
	public boolean albumSampleable = false;
	public boolean albumDownloadable = false;
	public boolean albumDisplayable = false;
	public String albumPurchasableAt = "";
	public String albumPopularity = "";
	public String albumStreamableAt = "";
	public String albumMaximumSamplingRate = "";
	public String albumMaximumBitDepth = "";
	public String performerId = "";
	public String performerName = "";
	public String mediaNumber = "";
	public String trackNumber = "";
	public String version = "";
	public boolean purchasable = false;
	public boolean streamable = false;
	public boolean previewable = false;
	public boolean sampleable = false;
	public boolean downloadable = false;
	public boolean displayable = false;
	public String purchasableAt = "";
	public String streamableAt = "";
	public String maximumSamplingRate = "";
	public String maximumBitDepth = "";
	public boolean hires = false;

	public String duration = "";
	public String albumId = "";
}
