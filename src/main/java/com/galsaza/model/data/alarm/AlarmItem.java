/*
 * Alarm entry model that stores track data as text and converts it into a SongInfo through
 * toDetail. toDetail copies text fields as they are and turns nine numeric ones into ints with
 * Integer.parseInt, first swapping in "0" whenever TextUtils2.StringUtils.isEmpty reports the
 * source empty. Any other value must be a plain decimal int, or the call throws
 * NumberFormatException and returns nothing.
 */
package com.galsaza.model.data.alarm;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;

import java.util.ArrayList;
import java.util.List;

public final class AlarmItem extends DeviceModelBase {
    public String infoText = "";
    public String trackIndex = "";
    public String lyrics = "";
    public String description3 = "";
    public String title5 = "";
    /**
     * Starts as an empty mutable list of Integer values; toDetail does not carry it into SongInfo.
     */
    public List<Integer> repeatDays = new ArrayList<Integer>();

    public String position = "";
    public String name = "";
    public String albumName = "";
    public String sizeBytes = "";
    public String quality2 = "";
    public String format = "";
    public String sourceId = "";
    public String sourceName = "";
    public String year = "";
    public String artistId = "";
    public String playCount = "";
    public String rating = "";
    public String coverUrl = "";
    public String lyricsId = "";
    public String lyricsSource = "";
    public String lyricsHash = "";
    public String lyricUrl = "";
    public String rank2 = "";
    public String artistName = "";
    public String timestamp = "";

    public String subtitle3 = "";
    public boolean isPlayable = false;
    public boolean isFavorite = false;
    public boolean isDownloaded = false;
    public boolean isHidden = false;
    public boolean isLive = false;
    public boolean isPinned = false;
    public String bitRate = "";
    public String genre3 = "";
    public String album2 = "";
    public String albumArt = "";
    public boolean isExplicit = false;

    /**
     * Builds a new SongInfo per call; a null argument throws NullPointerException. name comes from
     * the inherited title, not from this class's name field. Examples of the parse rule: a
     * position reported empty gives 0, rating "4" gives 4, playCount " 4" throws because parseInt
     * does not trim spaces, and sizeBytes "3000000000" throws because it is above
     * Integer.MAX_VALUE, 2147483647.
     */
    public static SongInfo toDetail(AlarmItem alarmItem) {
        SongInfo info = new SongInfo();
        info.name = alarmItem.title;
        // parseInt only sees values that isEmpty did not flag; without this check an empty string
        // would throw NumberFormatException instead of becoming 0.
        String position = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.position) ? "0" : alarmItem.position;
        info.position = Integer.parseInt(position);
        info.sourceId = alarmItem.sourceId;
        String quality2 = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.quality2) ? "0" : alarmItem.quality2;
        info.quality2 = Integer.parseInt(quality2);
        String fileSize = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.sizeBytes) ? "0" : alarmItem.sizeBytes;
        // Parsed as an int, so sizes over 2147483647 throw NumberFormatException.
        info.sizeBytes = Integer.parseInt(fileSize);
        String duration = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.timestamp) ? "0" : alarmItem.timestamp;
        // timestamp follows the same rule; "-5" is accepted as -5, since parseInt takes a leading
        // minus.
        info.timestamp = Integer.parseInt(duration);
        info.album2 = alarmItem.album2;
        info.albumArt = alarmItem.albumArt;
        // Only subtitle3 among the text fields is normalized: an empty value becomes "", while the
        // other text fields are copied unchanged.
        info.subtitle3 = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.subtitle3) ? "" : alarmItem.subtitle3;
        info.genre3 = alarmItem.genre3;
        info.infoText = alarmItem.infoText;

        info.artistName = alarmItem.artistName;
        info.lyricsId = alarmItem.lyricsId;
        // rank2, year, rating, playCount and trackIndex below follow the same empty-to-"0" parse.
        String rank = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.rank2) ? "0" : alarmItem.rank2;
        info.rank2 = Integer.parseInt(rank);
        info.lyricUrl = alarmItem.lyricUrl;
        info.coverUrl = alarmItem.coverUrl;
        String releaseYear = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.year) ? "0" : alarmItem.year;
        info.year = Integer.parseInt(releaseYear);
        String rating = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.rating) ? "0" : alarmItem.rating;
        info.rating = Integer.parseInt(rating);
        String playCount = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.playCount) ? "0" : alarmItem.playCount;
        info.playCount = Integer.parseInt(playCount);
        info.artistId = alarmItem.artistId;
        info.albumName = alarmItem.albumName;
        info.title5 = alarmItem.title5;
        String trackIndex = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(alarmItem.trackIndex) ? "0" : alarmItem.trackIndex;
        info.trackIndex = Integer.parseInt(trackIndex);
        info.description3 = alarmItem.description3;
        info.lyrics = alarmItem.lyrics;
        info.isExplicit = alarmItem.isExplicit;

        return info;
    }

	/**
	 * Catalog fields kept as text or flags; numeric-looking ids and counts are Strings here,
	 * unlike the int and long fields of the device track classes.
	 */
	public String thumbnail = "";
	public String small = "";
	public String large = "";
	public String artistAlbumsCount = "";
	public String artistSlug = "";
	public String releasedAt = "";
	public String labelName = "";
	public String labelId = "";
	public String labelAlbumsCount = "";
	public String labelSupplierId = "";
	public String labelSlug = "";
	public String popularity = "";
	public String genreName = "";
	public String genreId = "";
	public String genreColor = "";
	public String genreSlug = "";
	public String qobuzId = "";
	public String streamableAt = "";
	public boolean purchasable = false;
	public boolean streamable = false;
	public boolean previewable = false;
	public boolean sampleable = false;
	public boolean downloadable = false;
	public boolean displayable = false;
	public String purchasableAt = "";
	public boolean hires = false;
	public String maximumSamplingRate = "";
	public String maximumBitDepth = "";
	public String duration = "";


}
