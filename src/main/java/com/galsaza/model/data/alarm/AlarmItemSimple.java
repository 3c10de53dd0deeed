/*
 * Reduced alarm entry whose toDetail fills a new SongInfo from a few text fields, parsing
 * position, quality2 and timestamp with the same empty-to-"0" rule as AlarmItem.
 */
package com.galsaza.model.data.alarm;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;

public final class AlarmItemSimple extends DeviceModelBase {
    public String timestamp = "";
    public String name = "";
    public String lyrics = "";
    public String position = "";
    public String quality2 = "";
    public String albumName = "";
    public String albumArt = "";
    public String coverUrl = "";
    public String sourceId = "";
    public String genre = "";
    public String subtitle = "";
    public boolean isExplicit = false;

    /**
     * Some sources feed two targets: name fills name and artistName; timestamp fills the parsed
     * timestamp and is also copied raw into infoText and lyricsId; lyrics fills lyricUrl and
     * lyrics. Example: timestamp "240" gives 240 plus the text "240" twice, while "4:00" throws
     * NumberFormatException.
     */
    public static SongInfo toDetail(AlarmItemSimple item) {
        SongInfo info = new SongInfo();
        info.name = item.name;
        info.artistName = item.name;
        info.sourceId = item.sourceId;
        String position = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(item.position) ? "0" : item.position;
        info.position = Integer.parseInt(position);
        String quality2 = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(item.quality2) ? "0" : item.quality2;
        info.quality2 = Integer.parseInt(quality2);
        String duration = com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(item.timestamp) ? "0" : item.timestamp;
        info.timestamp = Integer.parseInt(duration);
        info.infoText = item.timestamp;
        info.lyricsId = item.timestamp;
        info.lyricUrl = item.lyrics;
        info.lyrics = item.lyrics;
        info.isExplicit = item.isExplicit;
        return info;
    }

	/**
	 * Stored as text or flags; toDetail reads none of them.
	 */
	public String id = "";
	public String slug = "";
	public String albumsCount = "";
	public String picture = "";
	public String mediaCount = "";
	public boolean hires = false;
	public String small = "";
	public String medium = "";
	public String large = "";
	public String extraLarge = "";
	public String mega = "";
}
