/*
 * AlbumInfo subtype that adds song, station and like strings; its toString prints only these
 * three, not any inherited field.
 */
package com.galsaza.model;

public final class DoubanAlbumInfo extends AlbumInfo {
    public String songId2 = "";
    public String stationId = "";
    public String songLike = "";

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DoubanAlbumInfo [SongID=");
        builder.append(songId2);
        builder.append(", StationID=");
        builder.append(stationId);
        builder.append(", Songlike=");
        builder.append(songLike);
        builder.append("]");
        return builder.toString();
    }

}
