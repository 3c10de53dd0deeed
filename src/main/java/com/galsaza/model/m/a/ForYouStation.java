/*
 * A plain holder with public fields and no methods. Text fields start as "", duration starts as 0
 * and streams starts as an empty map.
 */
package com.galsaza.model.m.a;

/**
 * An iHeartRadio ForYouStation entry as the iHeartRadio api returns it (filled by its parsers, read by the iHeartRadio screens).
 */
public class ForYouStation {
	public String artist = "";
	public String artistId = "";
	public String artistName = "";
	public String artistSeed = "";
	public String description = "";
	public int duration;
	public String episodeId = "";
	public String featuredStationId = "";
	public String id = "";
	public String imageUrl = "";
	public String items = "";
	public String kind = "";
	public String link = "";
	public String logo = "";
	public String name = "";
	public String radioType = "";
	public String responseType = "";
	public String seedId = "";
	public String seedShow = "";
	public String showId = "";
	public String showName = "";
	public String source = "";
	public String stationId = "";
	public String stationType = "";
	/**
	 * Here streams is a String-to-String map rather than the text field that Episode and Station
	 * declare. It is created empty, so callers can put and get without a null check, and get on an
	 * absent key returns null.
	 */
	public java.util.Map<String, String> streams = new java.util.HashMap<String, String>();
	/**
	 * subTitle and subtitle are separate fields that differ only in case, so writing one does not
	 * change the other.
	 */
	public String subTitle = "";
	public String subType = "";
	public String subtitle = "";
	public String title = "";
	public String trackId = "";
	public String trackSeed = "";
	public String type = "";
}
