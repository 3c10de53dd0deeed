/*
 * Public fields only, with no behaviour. Text fields start as "" and duration starts as 0, so a
 * value the parser skips reads as empty, not null.
 */
package com.galsaza.model.m.a;

/**
 * An iHeartRadio favourite (catalog entry) as the favourites api returns it.
 */
public class FavoriteItem {
	public String artist = "";
	public String artistId = "";
	public String artistSeed = "";
	/**
	 * artistSeedId and trackSeedId are fields separate from artistSeed and trackSeed. Filling one
	 * of a pair leaves the other as "".
	 */
	public String artistSeedId = "";
	public String contentId = "";
	public String contentType = "";
	public String description = "";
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
	public String moodId = "";
	public String name = "";
	public String radioType = "";
	public String responseType = "";
	public String seedId = "";
	public String seedShow = "";
	public String seedType = "";
	public String showId = "";
	public String showName = "";
	public String source = "";
	public String stationId = "";
	public String stationType = "";
	public String streams = "";
	public String subLabel = "";
	/**
	 * subTitle and subtitle differ only in letter case but are two distinct Java fields. A value
	 * stored in one is not visible through the other.
	 */
	public String subTitle = "";
	public String subType = "";
	public String subtitle = "";
	public String title = "";
	public String trackId = "";
	public String trackSeed = "";
	public String trackSeedId = "";
	public String type = "";
}
