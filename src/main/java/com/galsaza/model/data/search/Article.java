/*
 * A holder of public fields on DeviceModelBase. Ids, counts and prices are held as strings, and
 * most start as "".
 */
package com.galsaza.model.data.search;

/**
 * A search result article.
 */
public class Article extends com.galsaza.model.data.DeviceModelBase {
	/**
	 * Counts are strings and must be parsed before any arithmetic. An unset count is "", which
	 * Integer.parseInt rejects.
	 */
	public String artistAlbumsCount = "";
	public String artistId = "";
	public String artistName = "";
	public String artistSlug = "";
	public String color = "";
	public String currency = "";
	public boolean displayable;
	public boolean downloadable;
	public String genreColor = "";
	public String genreId = "";
	public String genreName = "";
	public String genreSlug = "";
	public boolean hires;
	public String id = "";
	/**
	 * itemId is an int starting at 0, separate from the string id.
	 */
	public int itemId;
	public String label = "";
	public String labelAlbumsCount = "";
	public String labelId = "";
	public String labelName = "";
	public String labelSlug = "";
	public String labelSupplierId = "";
	public String large = "";
	public String maximumBitDepth = "";
	public String maximumSamplingRate = "";
	public String mediaCount = "";
	public String name = "";
	public java.util.List path = new java.util.ArrayList();
	public String percent = "";
	public String popularity = "";
	/**
	 * Flags that were never set read as false.
	 */
	public boolean previewable;
	public String price = "";
	public boolean purchasable;
	public String purchasableAt = "";
	public String qobuzId = "";
	public String releasedAt = "";
	public boolean sampleable;
	public String slug = "";
	public String small = "";
	public boolean streamable;
	public String streamableAt = "";
	public String thumbnail = "";
	public String tracksCount = "";
	public String url = "";

	public String type = "";
}
