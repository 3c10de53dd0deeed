/*
 * A serializable holder of public fields for one album. Every text field starts as "" and every
 * flag as false.
 */
package com.galsaza.model.data.songs;

import java.io.Serializable;

/**
 * Album-level fields of one catalog release, kept as the strings the catalog sends. qobuzId is
 * the numeric id; id is the catalog's album id.
 */
public final class AlbumItem implements Serializable {
    /**
     * The genre and goody values are copied flat into this object instead of being held as nested
     * objects.
     */
    public String genreId = "";
    public String genreColor = "";
    public String genreName = "";
    public String genreSlug = "";
    public String goodyId = "";
    public String goodyOriginalUrl = "";
    public String goodyDescription = "";
    public String goodyName = "";
    public String goodyFileFormatId = "";
    public String goodyUrl = "";
    public String tracksCount = "";
    public String id = "";
    public String title = "";
    public String description = "";
    public String createdAt = "";
    public String artistId = "";
    public String artistAlbumsCount = "";
    public String artistName = "";
    public String artistSlug = "";
    public String thumbnailUrl = "";
    public String smallImageUrl = "";
    public String largeImageUrl = "";
    public String mediaCount = "";
    public String copyright = "";
    public String productUrl = "";
    public String url = "";
    public String duration = "";
    public String releasedAt = "";
    public String slug = "";
    public String relativeUrl = "";
    public String qobuzId = "";
    public String productSalesFactorsYearly = "";
    public String streamableAt = "";
    public String maximumSamplingRate = "";
    public String maximumBitDepth = "";
    /**
     * The paging values are strings too. With offset "0", limit "50" and total "120", the next
     * page would start at 0 + 50 = 50, once each value is parsed.
     */
    public String tracksOffset = "";
    public String tracksLimit = "";
    public String tracksTotal = "";
    /**
     * An unset flag reads as false.
     */
    public boolean purchasable = false;
    public boolean streamable = false;
    public boolean previewable = false;
    public boolean sampleable = false;
    public boolean downloadable = false;
    public boolean displayable = false;
    public boolean hires = false;
}
