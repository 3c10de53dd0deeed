/*
 * Turns a DeezerItem into an AlbumInfo for playback, keeping the source item and tagging the
 * source type as Deezer. Every numeric id comes from parseLongField, which reads the third
 * comma-separated part of an id string rather than the whole string.
 */
package com.galsaza.model.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.view.alarm.TextUtils2;

public final class DeezerSong extends AlbumInfo {
    public DeezerItem source;
    public int index = -1;

    /**
     * A null item gives null. Duration is converted from seconds to milliseconds, e.g. 215 becomes
     * 215000; a missing nested album or artist item yields empty text and id 0.
     */
    public static AlbumInfo fromItem(DeezerItem item) {
        if (item == null) {
            return null;
        }
        DeezerSong song = new DeezerSong();
        song.source = item;
        song.sourceType = "Deezer";
        song.title = item.title;
        song.artist = item.album == null ? "" : item.album.title;
        song.album = item.artist == null ? "" : item.artist.title;
        song.playUri = "ixbenix_search://" + parseLongField(item.id);
        song.songId = parseLongField(item.id);
        song.duration = item.duration * 1000;
        song.singerId = item.album == null ? 0 : parseLongField(item.album.id);
        song.albumId = item.artist == null ? 0 : parseLongField(item.artist.id);
        song.albumArtUri = DeezerItem.pickLargeImage(item.images);
        song.albumArtUri = DeezerItem.pickLargeImage(item.images);
        song.title = item.title;
        song.artist = item.album == null ? "" : item.album.title;
        return song;
    }

    /**
     * Strips quotes and brackets from the third comma-separated part and parses it, e.g.
     * ["a","b","123"] gives "123"] then 123. Empty input, fewer than three parts, the text null or
     * a parse failure all return 0.
     */
    private static long parseLongField(String value) {
        long result = 0;
        if (!TextUtils2.isEmpty(value)) {
            String[] values = value.split(",");
            if (values != null && values.length >= 3) {
                String valueValue = values[2];
                valueValue = valueValue.replaceAll("\"", "");
                valueValue = valueValue.replaceAll("\\]", "");
                valueValue = valueValue.replaceAll("\\[]", "");
                if (!valueValue.equals("null")) {
                    try {
                        result = Long.parseLong(valueValue);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
