package com.galsaza.model.data;

/**
 * A Qobuz album as CatalogJsonParser.parseAlbumDetail reads it: the album with its genre, image,
 * label and artist flattened. Counters and ids keep the types the parser reads them in.
 */
public final class DeviceTrackDetail extends DeviceModelBase {

	public int artistAlbumsCount = 0;
	public String artistId = "";
	public String artistName = "";
	public String artistSlug = "";
	public boolean displayable = false;
	public boolean downloadable = false;
	public String genreColor = "";
	public int genreId = 0;
	public String genreName = "";
	public String genreSlug = "";
	public boolean hires = false;
	public String id = "";
	public int labelAlbumsCount = 0;
	public int labelId = 0;
	public String labelName = "";
	public String labelSlug = "";
	public int labelSupplierId = 0;
	public String largeImage = "";
	public String maxBitDepth = "";
	public String maxSamplingRate = "";
	public int mediaCount = 0;
	public String popularity = "";
	public boolean previewable = false;
	public boolean purchasable = false;
	public long qobuzId = 0;
	public String releasedAt = "";
	public boolean sampleable = false;
	public String smallImage = "";
	public boolean streamable = false;
	public String streamableAt = "";
	public String thumbnail = "";
	public int tracksCount = 0;
}
