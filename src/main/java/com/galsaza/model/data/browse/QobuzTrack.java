/*
 * A flat record in which the album's fields are copied beside the track's own, under an album
 * prefix. Every text field starts as "" and every flag as false, so an absent value can't be told
 * apart from an empty or false one.
 */
package com.galsaza.model.data.browse;

import com.galsaza.model.data.DeviceModelBase;

/**
 * A Qobuz track as parseTrack3 reads it: the track, its album and the album's genre, label and
 * artist, flattened. Text values stay text; a key the reply lacks leaves the default.
 */
public final class QobuzTrack extends DeviceModelBase {
	public String id = "";
	public String composerId = "";
	public String composerName = "";
	public String performers = "";
	public String duration = "";
	/**
	 * The album-prefixed fields describe the containing album, not this track. For example,
	 * albumDuration is the whole album's length, while duration is the track's.
	 */
	public String albumId = "";
	public String albumGenreId = "";
	public String albumGenreColor = "";
	public String albumGenreName = "";
	public String albumGenreSlug = "";
	public String albumTracksCount = "";
	public String albumDuration = "";
	public String albumReleasedAt = "";
	public String albumTitle = "";
	public String albumImageThumbnail = "";
	public String albumImageSmall = "";
	public String albumImageLarge = "";
	public String albumMediaCount = "";
	public String albumLabelId = "";
	public String albumLabelSupplierId = "";
	public String albumLabelAlbumsCount = "";
	public String albumLabelName = "";
	public String albumLabelSlug = "";
	public String albumArtistPicture = "";
	public String albumArtistId = "";
	public String albumArtistAlbumsCount = "";
	public String albumArtistName = "";
	public String albumArtistImage = "";
	public String albumArtistSlug = "";
	public String albumQobuzId = "";
	public String albumPopularity = "";
	/**
	 * The album's availability flags are kept apart from the track's flags further down, and the
	 * two sets can differ.
	 */
	public boolean albumPurchasable = false;
	public boolean albumStreamable = false;
	public boolean albumPreviewable = false;
	public boolean albumSampleable = false;
	public boolean albumDownloadable = false;
	public boolean albumDisplayable = false;
	public String albumPurchasableAt = "";
	public String albumStreamableAt = "";
	public String albumMaximumSamplingRate = "";
	public String albumMaximumBitDepth = "";
	public boolean albumHires = false;
	public String performerId = "";
	public String performerName = "";
	public String copyright = "";
	/**
	 * Media and track numbers are strings, so sorting them as text puts "10" before "2". Parse
	 * them first for numeric order.
	 */
	public String mediaNumber = "";
	public String trackNumber = "";
	public String version = "";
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
	public String type = "";
	public boolean hiresPurchased = false;
}
