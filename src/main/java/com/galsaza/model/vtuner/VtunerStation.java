package com.galsaza.model.vtuner;

import com.galsaza.model.AlbumInfo;

/**
 * A vTuner VtunerStation entry, as the vTuner xml gives it.
 */
public class VtunerStation extends VTunerItem {
	public String bookmark = "";
	public boolean hasNet;
	public boolean hasPod;
	public boolean hasSchedule;
	public String hurl = "";
	public String iconFormat = "";
	public String iconLang = "";
	public String iconLocation = "";
	public String id = "";
	public String lang = "";
	public String logo = "";
	public String logoPl = "";
	public String name = "";
	public int relia;
	public boolean simF;
	public boolean socialFb;
	public boolean socialTw;
	public int sound;
	public String stationBandWidth = "";
	public String stationDesc = "";
	public String stationFormat = "";
	public long stationId;
	public String stationLocation = "";
	public String stationMime = "";
	public String stationUrl = "";

	/**
	 * Queue entry for a station: its name as title, description as artist, logo as art and the
	 * stream url as play uri.
	 */
	public static AlbumInfo toAlbumInfo(VtunerStation station) {
		AlbumInfo info = new AlbumInfo();
		info.title = station.name;
		info.artist = station.stationDesc;
		info.albumArtUri = station.logo;
		info.playUri = station.stationUrl;
		info.songId = station.stationId;
		info.sourceType = "vTuner";
		return info;
	}
}
