/*
 * A flat record of public fields with no behaviour. Numbers and ids are held as text, and an empty
 * string means the value was not set.
 */
package com.galsaza.model.data.browse;

import com.galsaza.model.data.DeviceModelBase;

/**
 * A Qobuz album as the album parser reads it, with its genre, label and artist flattened. Text
 * values stay text; a key the reply lacks leaves the default.
 */
public final class QobuzAlbum extends DeviceModelBase {
	/**
	 * Counts are strings, so they must be parsed before any arithmetic. Integer.parseInt("") on an
	 * unset count throws NumberFormatException.
	 */
	public String tracksCount = "";
	public String genreId = "";
	public String genreColor = "";
	public String genreName = "";
	public String genreSlug = "";
	public String imageThumbnail = "";
	public String imageSmall = "";
	public String imageLarge = "";
	public String mediaCount = "";
	public String labelId = "";
	public String labelSupplierId = "";
	public String labelAlbumsCount = "";
	public String labelName = "";
	public String labelSlug = "";
	public String id = "";
	public String duration = "";
	public String releasedAt = "";
	public String artistPicture = "";
	public String artistId = "";
	public String artistAlbumsCount = "";
	public String artistName = "";
	public String artistImage = "";
	public String artistSlug = "";
	public String qobuzId = "";
	public String popularity = "";
	/**
	 * A flag that was not set reads as false, the same as an explicit false.
	 */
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
	public String purchasedAt = "";
	public String orderId = "";
	public String orderLineId = "";
	public boolean hiresPurchased = false;

	/**
	 * articles starts as an empty typed list, so it can be iterated without a null check.
	 */
	public java.util.List<com.galsaza.model.data.search.Article> articles = new java.util.ArrayList<>();
}
