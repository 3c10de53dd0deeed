package com.galsaza.action.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerSong;

public final class SearchResultParser {

    /**
     * Reads the DIDL metadata of a playing Deezer track into a DeezerSong, so the player and the
     * Deezer lists can tell it is the current Deezer track (songId, title, artist).
     */
    public static synchronized AlbumInfo parseSearchResult(String meta) {
        AlbumInfo albumInfo = org.teleal.cling.support.c.a.f.DidlMetadata.parse(meta);
        if (albumInfo == null) {
            return null;
        }
        DeezerSong song = new DeezerSong();
        song.copyFrom(albumInfo);
        song.sourceType = "Deezer";
        return song;
    }
}
