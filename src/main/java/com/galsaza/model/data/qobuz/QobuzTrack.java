/*
 * Holds one track record as public fields, with strings defaulting to empty and flags to false,
 * and turns it into two other track shapes. The static toSongInfo copies a chosen subset into a
 * new SongInfo and parses the numeric texts. convert builds an AlbumInfo from its argument, not
 * from this instance, and leaves it blank when the argument is another type. Neither method
 * changes the source track, and most fields are read by neither.
 */
package com.galsaza.model.data.qobuz;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.util.StringUtils;

public final class QobuzTrack extends DeviceModelBase {
	/**
	 * Read only by convert, where it must be decimal long text: it becomes both songId and the
	 * text after the scheme in playUri.
	 */
	public String searchId = "";

	/**
	 * Copies field by field into a new SongInfo. Target names often differ from source names, as
	 * with coverUrl taken from bitrate2, so trace each line instead of matching names. Fields it
	 * does not set keep their SongInfo defaults.
	 */
	public static SongInfo toSongInfo(QobuzTrack model) {
		SongInfo info = new SongInfo();
		info.name = model.name;
		info.artistName = model.artist3;
		info.albumName = model.albumName;
		info.coverUrl = model.bitrate2;
		// Empty-text guard: when StringUtils.isEmpty accepts the text, "0" is parsed instead. So
		// sizeBytesText "4096" gives 4096 and empty text gives 0. Other non-digit text, such as "4
		// KB", makes Long.parseLong throw NumberFormatException, and no SongInfo is returned.
		String size = StringUtils.isEmpty(model.sizeBytesText) ? "0" : model.sizeBytesText;
		info.sizeBytes = Long.parseLong(size);
		info.sourceId = model.streamUrl;
		size = StringUtils.isEmpty(model.durationText) ? "0" : model.durationText;
		// Integer.parseInt keeps these int targets within int range, so durationText "2147483648"
		// throws instead of wrapping.
		info.position = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.rankText) ? "0" : model.rankText;
		info.quality2 = Integer.parseInt(size);
		size = StringUtils.isEmpty(model.createdTime) ? "0" : model.createdTime;
		// timestamp is a long field, but parsing with Integer.parseInt still caps createdTime at
		// 2147483647.
		info.timestamp = Integer.parseInt(size);
		info.infoText = model.imageUrl;
		info.genre3 = model.artistId;
		info.albumArt = model.playlistId;
		info.album2 = model.genreId;
		info.title5 = model.trackName;
		size = StringUtils.isEmpty(model.durationSec) ? "0" : model.durationSec;
		info.trackIndex = Integer.parseInt(size);
		// updateTime is copied here as raw text, while convert parses the same field as a long.
		info.lyricsId = model.updateTime;
		info.lyricUrl = model.lyricUrl;
		info.lyrics = model.lyrics;
		// isPremium supplies the SongInfo isExplicit value, and this class's own isExplicit field
		// is not read.
		info.isExplicit = model.isPremium;
		return info;
	}

	public String sourceName = "";

	public String sourceUrl = "";

	public String title7 = "";

	public String album4 = "";

	public String albumId2 = "";

	public String durationText = "";

	public String durationSec = "";

	public String lyrics = "";

	public String coverUrl = "";

	public String trackName = "";

	public String imageUrl = "";

	public String name = "";

	public String sizeBytesText = "";

	public String albumName = "";

	public String rankText = "";

	public String genre5 = "";

	public String streamUrl = "";

	public String format2 = "";

	public String quality3 = "";

	public String codec = "";

	public String bitrate2 = "";

	public boolean isTop = false;

	public boolean isRecommended = false;

	public boolean isPromoted = false;

	public boolean isHot = false;

	public boolean isFeatured = false;

	public String language = "";

	public String artistId = "";

	public String genreId = "";

	public String playlistId = "";

	public boolean isPremium = false;

	public String trackId = "";

	public String urlPath = "";

	public String thumbnail = "";

	public String fileSize = "";

	public String updateTime = "";

	public String lyricUrl = "";

	public String albumArtUrl = "";

	public String artist3 = "";

	public String createdTime = "";

	public String hostUrl = "";

	public boolean isPlaying = false;

	public boolean isSelected = false;

	public boolean isHidden = false;

	public boolean isLocal = false;

	public boolean isDownloaded = false;

	public boolean isOwned = false;

	public String tagText = "";

	public String region = "";

	public String category = "";

	public String categoryId = "";

	public boolean isExplicit = false;

	public String subtitle4 = "";

	public String description4 = "";

	public String copyright = "";

	public String publisher = "";

	public String label = "";

	public String ratingText = "";

	public String releaseDate = "";

	public boolean isNew = false;

	/**
	 * Reads only the argument, so calling it on one track with another track converts the other.
	 * For null or a non-QobuzTrack argument, instanceof is false, the block is skipped and a blank
	 * AlbumInfo comes back.
	 */
	@Override
	public final AlbumInfo convert(DeviceModelBase item) {
		AlbumInfo music = new AlbumInfo();
		if ((item instanceof QobuzTrack) == true) {
			QobuzTrack track = (QobuzTrack) item;
			music.title = track.title7;
			music.artist = track.artist3;
			// creator mirrors artist, so both hold artist3.
			music.creator = music.artist;
			// There is no empty guard here. updateTime must be decimal long text, and the default
			// empty value makes Long.parseLong throw NumberFormatException before songId and
			// playUri are set.
			music.singerId = Long.parseLong(track.updateTime);
			music.sourceType = "Qobuz";
			music.playUri = "ixbenix_search" + "://" + track.searchId;
			music.songId = Long.parseLong(track.searchId);
			// albumArtUri takes streamUrl, not albumArtUrl.
			music.albumArtUri = track.streamUrl;
		}
		return music;
	}

	/**
	 * These fields and the two below them are read by neither conversion method.
	 */
	public String id = "";
	public String composerId = "";
	public String composerName = "";
	public String performers = "";
	public String genreSlug = "";
	public String genreColor = "";
	public String genreName = "";
	public String albumTracksCount = "";
	public String albumTitle = "";
	public String albumDuration = "";
	public String albumReleasedAt = "";
	public String albumImageSmall = "";
	public String albumImageLarge = "";
	public String albumImageThumbnail = "";
	public String artistAlbumsCount = "";
	public String artistName = "";
	public String labelId = "";
	public String labelSupplierId = "";
	public String labelAlbumsCount = "";
	public String labelName = "";
	public String albumQobuzId = "";
	public String albumPopularity = "";
	public boolean albumPurchasable = false;
	public boolean albumStreamable = false;
	public boolean albumPreviewable = false;
	public boolean albumSampleable = false;
	public boolean albumDownloadable = false;
	public boolean albumDisplayable = false;
	public String albumPurchasableAt = "";
	public String albumStreamableAt = "";
	public String albumMaximumSamplingRate = "";
	public String albumMaximumBitDepth = "";
	public boolean albumHires = false;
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
	public String position = "";
	public String createdAt = "";
	public String playlistTrackId = "";

	public String duration = "";
	public String albumId = "";
}
