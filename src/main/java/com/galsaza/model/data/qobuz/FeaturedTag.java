/*
 * A holder of public fields, mixing text ids with numeric counts and ids.
 */
package com.galsaza.model.data.qobuz;

/**
 * A Qobuz featured tag.
 */
public class FeaturedTag {
	public int artistAlbumsCount;
	public String artistId = "";
	public String artistName = "";
	public String artistSlug = "";
	public String color = "";
	public boolean displayable;
	public boolean downloadable;
	/**
	 * duration and qobuzId are long, while the counts and label ids are int.
	 */
	public long duration;
	public String featuredTagId = "";
	public String genreColor = "";
	/**
	 * Unlike the other strings, genreId has no initial value and starts null, so check it before
	 * calling methods on it.
	 */
	public String genreId;
	public String genreName = "";
	public String genreSlug = "";
	public boolean hires;
	public String id = "";
	public int labelAlbumsCount;
	public int labelId;
	public String labelName = "";
	public String labelSlug = "";
	public int labelSupplierId;
	public String maxBitDepth = "";
	public String maxSamplingRate = "";
	public int mediaCount;
	public String nameJson = "";
	public String popularity = "";
	public boolean previewable;
	public boolean purchasable;
	public long qobuzId;
	public String releasedAt = "";
	public boolean sampleable;
	public boolean streamable;
	public String streamableAt = "";
	public String thumbnail = "";
	public String title = "";
	public int tracksCount;
}
