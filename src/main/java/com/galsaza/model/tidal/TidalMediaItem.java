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


    /**
     * Copies only the AlbumInfo fields into a plain AlbumInfo. Service-specific fields such as
     * streamToken, quality and coverUrl are dropped, and sourceType is forced to the fixed tag.
     */
    public static AlbumInfo toGenericItem(TidalMediaItem obj) {
        AlbumInfo item = new AlbumInfo();
        item.title = obj.title;
        item.singerId = obj.singerId;
        item.albumId = obj.albumId;
        item.songId = obj.songId;
        item.albumArtUri = obj.albumArtUri;
        item.artist = obj.artist;
        item.playUri = obj.playUri;
        item.album = obj.album;
        item.creator = obj.creator;
        item.sourceType = "Tidal";
        item.track = obj.track;
        return item;
    }

    /**
     * Inverse of toGenericItem. Service-specific fields come back at their defaults, so a round
     * trip loses them, and any incoming sourceType is overwritten.
     */
    public static TidalMediaItem fromGenericItem(AlbumInfo item) {
        TidalMediaItem obj = new TidalMediaItem();
        obj.title = item.title;
        obj.singerId = item.singerId;
        obj.songId = item.songId;
        obj.albumId = item.albumId;
        obj.albumArtUri = item.albumArtUri;
        obj.artist = item.artist;
        obj.playUri = item.playUri;
        obj.album = item.album;
        obj.creator = item.creator;
        obj.sourceType = "Tidal";
        obj.track = item.track;
        return obj;
    }

	public int quality6 = 0;
	public String subtitle8 = "";
	public String mediaType = "";
}
