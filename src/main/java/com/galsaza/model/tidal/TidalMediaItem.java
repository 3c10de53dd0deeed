/*
 * Media item that extends AlbumInfo with availability, a stream token, quality, cover and
 * descriptive fields. toGenericItem and fromGenericItem convert between this type and plain
 * AlbumInfo. Both copy the same ten shared fields and set sourceType to the fixed "Tidal" name.
 */
package com.galsaza.model.tidal;

import com.galsaza.model.AlbumInfo;

public class TidalMediaItem extends AlbumInfo {

    public boolean playable = false;
    public boolean available = false;
    public String streamToken = "";
    public boolean exclusive = false;
    public int quality = 0;
    public String coverUrl = "";

    public int trackNumber = 0;

    public String albumTitle = "";
    public String performer = "";
    public String copyright = "";
    public String extraInfo = "";
    public String releaseDate = "";
    public String subtitle = "";

    public TidalMediaItem() {
    }


    public static AlbumInfo toGenericItem(TidalMediaItem tidalItem) {
        // Returns a plain AlbumInfo, so every field declared in this class is dropped; tidalItem
        // must be non-null.
        AlbumInfo item = new AlbumInfo();
        item.title = tidalItem.title;
        item.singerId = tidalItem.singerId;
        item.albumId = tidalItem.albumId;
        item.songId = tidalItem.songId;
        item.albumArtUri = tidalItem.albumArtUri;
        item.artist = tidalItem.artist;
        item.playUri = tidalItem.playUri;
        item.album = tidalItem.album;
        item.creator = tidalItem.creator;
        item.sourceType = "Tidal";
        item.track = tidalItem.track;
        return item;
    }

    public static TidalMediaItem fromGenericItem(AlbumInfo item) {
        // Only AlbumInfo fields are copied, so every field of this class stays at its default, for
        // example playable false and quality 0.
        TidalMediaItem tidalItem = new TidalMediaItem();
        tidalItem.title = item.title;
        tidalItem.singerId = item.singerId;
        tidalItem.songId = item.songId;
        tidalItem.albumId = item.albumId;
        tidalItem.albumArtUri = item.albumArtUri;
        tidalItem.artist = item.artist;
        tidalItem.playUri = item.playUri;
        tidalItem.album = item.album;
        tidalItem.creator = item.creator;
        tidalItem.sourceType = "Tidal";
        tidalItem.track = item.track;
        return tidalItem;
    }

	public int quality6 = 0;
	public String subtitle8 = "";
	public String mediaType = "";
}
