package com.galsaza.model.ximalaya;

/**
 * A Ximalaya track as the Ximalaya api returns it.
 */
public class XimalayaTrack extends com.galsaza.model.AlbumInfo {
	public String coverUrl = "";
	public String durationSeconds = "";
	public String lastUpdate = "";
	public String playCount = "";
	public String streamUrl = "";
}
