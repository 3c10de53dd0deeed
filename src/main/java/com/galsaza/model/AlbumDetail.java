/*
 * Album record holding a list of track variants, which toAlbumInfo converts into an AlbumInfo.
 */
package com.galsaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.f.SourceNames;

/**
 * 专辑信息实例
 *
 *
 */
public final class AlbumDetail implements Serializable {

    public long id = 0;

    public String creator = "";

    public String album = "";

    public long singerId = 0;

    public Integer type = 0;

    public String albumArtUri = "";

    public long size = 0;

    public List<TrackRes> tracks = new ArrayList<TrackRes>();

    public long songId = 0;

    public String title = "";

    public long albumId = 0;

    /**
     * Returns null when tracks is null or empty, and detail itself must not be null. Otherwise it
     * copies ids, title, album and type, uses creator for both creator and artist, sets sourceType
     * to SourceNames.TTPOD, and fills three more fields from the last entry of tracks. id, size
     * and albumArtUri are not carried over.
     */
    public static AlbumInfo toAlbumInfo(AlbumDetail detail) {
        if ((detail.tracks != null) && (detail.tracks.size() > 0)) {
            AlbumInfo albumInfo = new AlbumInfo();
            albumInfo.songId = detail.songId;
            albumInfo.title = detail.title;
            albumInfo.creator = detail.creator;
            albumInfo.artist = detail.creator;
            albumInfo.singerId = detail.singerId;
            albumInfo.album = detail.album;
            albumInfo.albumId = detail.albumId;
            albumInfo.sourceType = SourceNames.TTPOD;
            // type is an Integer unboxed into an int here, so it must not be null.
            albumInfo.channels = detail.type;
            albumInfo.sampleRate = detail.tracks.get(detail.tracks.size() - 1).bitrate;
            albumInfo.duration = detail.tracks.get(detail.tracks.size() - 1).trackId;
            albumInfo.playUri = detail.tracks.get(detail.tracks.size() - 1).format;
            return albumInfo;
        }
        return null;
    }
}
