package com.galsaza.model.data.alarm;

import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * One artist page of the catalog: counts, picture sizes, biography and the artist's albums.
 * Counts are kept as the strings the catalog sends.
 */
public class ArtistDetail extends DeviceModelBase {
    public String id = "";
    public String name = "";
    public String picture = "";
    public String albumsCount = "0";
    public String albumsAsPrimaryArtistCount = "0";
    public String albumsAsPrimaryComposerCount = "0";
    public String small = "";
    public String medium = "";
    public String large = "";
    public String extraLarge = "";
    public String mega = "";
    public String slug = "";
    /** Biography summary and full text. */
    public String summary = "";
    public String content = "";
    public int mediaCount = 0;
    public List<DeviceModelBase> albums = null;
}
