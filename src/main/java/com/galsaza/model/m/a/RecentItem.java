/*
 * Public fields only, with no methods. Each String starts as "" and duration starts as 0, so
 * unread keys come out empty rather than null.
 */
package com.galsaza.model.m.a;

/**
 * An iHeartRadio RecentItem entry as the iHeartRadio api returns it (filled by its parsers, read by the iHeartRadio screens).
 */
public class RecentItem {
	public String artist = "";
	public String artistId = "";
	public String artistSeed = "";
	public String contentId = "";
	public String description = "";
	/**
	 * duration is the only int here and defaults to 0. A zero therefore may mean either unset or a
	 * genuine zero value.
	 */
	public int duration;
	public String episodeId = "";
	public String featuredStationId = "";
	public String id = "";
	public String imagePath = "";
	public String imageUrl = "";
	public String items = "";
	public String kind = "";
	public String label = "";
	public String link = "";
	public String logo = "";
	public String name = "";
	public String radioType = "";
	public String responseType = "";
	public String seedId = "";
	public String seedShow = "";
	public String showId = "";
	public String showName = "";
	public String stationId = "";
	public String stationType = "";
	public String streams = "";
	public String subLabel = "";
	/**
	 * subTitle and subtitle are separate fields whose names differ only in case, so a value put in
	 * one leaves the other "".
	 */
	public String subTitle = "";
	public String subType = "";
	public String subtitle = "";
	public String title = "";
	public String trackId = "";
	public String trackSeed = "";
	public String type = "";
}
