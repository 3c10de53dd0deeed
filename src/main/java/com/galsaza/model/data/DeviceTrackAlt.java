/*
 * Track model with the same fields as DeviceTrack except displayable, converting itself into a new
 * SongInfo through toDetail. toDetail reads the inherited title and duration, several metadata
 * fields from the top block, and tracksCount, largeImage, mediaCount and id from the catalog block
 * below the method. Each SongInfo field gets one assignment, so the result depends only on the
 * argument's state at call time.
 */
package com.galsaza.model.data;

import com.galsaza.model.data.songs.SongInfo;

public final class DeviceTrackAlt extends DeviceModelBase {
    public String title6 = "";
    public int trackNumber = 0;
    public String artist2 = "";
    public String album3 = "";
    public String genre4 = "";
    public int year = 0;

    public long fileSize = 0;
    public long duration3 = 0;
    public String genre3 = "";
    public String album2 = "";
    public String albumArt = "";
    public String subtitle3 = "";
    public String infoText = "";
    public String artistName = "";
    public String lyricsId = "";
    public int rank2 = 0;
    public String lyricUrl = "";
    public String coverUrl = "";
    public int releaseYear = 0;
    public int rating = 0;
    public int playCount = 0;
    public String artistId = "";
    public String albumName = "";
    public boolean isFavorite = false;
    public boolean isDownloaded = false;
    public boolean isOffline = false;
    public boolean isPlayable = false;
    public boolean isHidden = false;
    public boolean isLive = false;
    public String title5 = "";
    public int trackIndex = 0;
    public String description3 = "";
    public String lyrics = "";
    public int bitRate = 0;
    public boolean isExplicit = false;

    /**
     * Same mapping as DeviceTrack.copyFrom. releaseYear goes to info.year,
     * duration3 to timestamp. artist2, album3, bitRate and the flags other than isExplicit are
     * dropped; a null argument throws NullPointerException.
     */
    public static SongInfo toDetail(DeviceTrackAlt deviceTrack) {
        // A fresh SongInfo each call; the argument is only read, never changed.
        SongInfo info = new SongInfo();
        info.name = deviceTrack.title;
        // tracksCount is an int copied unchanged into position; 12 stays 12.
        info.position = deviceTrack.tracksCount;
        info.sourceId = deviceTrack.largeImage;
        info.quality2 = deviceTrack.mediaCount;
        // duration is inherited rather than declared here.
        info.sizeBytes = deviceTrack.duration;
        info.timestamp = deviceTrack.duration3;
        info.genre3 = deviceTrack.genre3;
        info.album2 = deviceTrack.album2;
        info.albumArt = deviceTrack.albumArt;
        info.subtitle3 = deviceTrack.subtitle3;
        // The catalog id string becomes infoText; the infoText field of this class is not read.
        info.infoText = deviceTrack.id;

        info.artistName = deviceTrack.artistName;

        // The lyricsId field of this class is not read; artistId fills this slot as well as
        // artistId further down.
        info.lyricsId = deviceTrack.artistId;
        info.rank2 = deviceTrack.rank2;

        info.lyricUrl = deviceTrack.lyricUrl;
        info.coverUrl = deviceTrack.coverUrl;
        // info.year gets releaseYear; the year field declared at the top is not read.
        info.year = deviceTrack.releaseYear;

        info.rating = deviceTrack.rating;
        info.playCount = deviceTrack.playCount;
        info.artistId = deviceTrack.artistId;
        info.albumName = deviceTrack.albumName;

        info.title5 = deviceTrack.title5;
        info.trackIndex = deviceTrack.trackIndex;

        info.description3 = deviceTrack.description3;
        info.lyrics = deviceTrack.lyrics;

        info.isExplicit = deviceTrack.isExplicit;

        return info;
    }

	/**
	 * Catalog block with the same names as in DeviceTrack, so toDetail's reads of largeImage,
	 * tracksCount, mediaCount and id resolve here even though the fields are declared after the
	 * method.
	 */
	public String thumbnail = "";
	public String smallImage = "";
	public String largeImage = "";
	public int mediaCount = 0;
	public int artistAlbumsCount = 0;
	public String artistSlug = "";
	public String releasedAt = "";
	public String labelName = "";
	public int labelId = 0;
	public int labelAlbumsCount = 0;
	public int labelSupplierId = 0;
	public String labelSlug = "";
	public String popularity = "";
	public int tracksCount = 0;
	public String genreName = "";
	public int genreId = 0;
	public String genreColor = "";
	public String genreSlug = "";
	public String id = "";
	public long qobuzId = 0;
	public boolean purchasable = false;
	public boolean streamable = false;
	public boolean previewable = false;
	public boolean sampleable = false;
	public boolean downloadable = false;
	public String streamableAt = "";
	public String maxSamplingRate = "";
	public String maxBitDepth = "";
	public boolean hires = false;
}
