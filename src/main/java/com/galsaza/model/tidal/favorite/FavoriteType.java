package com.galsaza.model.tidal.favorite;

import com.galsaza.model.state.EventType;

/**
 * The TrackState numbers the Tidal favourite screens publish when a favourite list changes
 * (FavoriteAddTask, FavoriteAddSuccessTask, RemoveSuccessTask ...).
 */
public final class FavoriteType {
    public static final int PLAYLISTS = EventType.PLAYLIST_UPDATED;
    public static final int ALBUMS = EventType.FAVORITE_UPDATED;
    public static final int ARTISTS = EventType.ARTIST;
    /** No screen publishes a change of the favourite tracks; 0 matches no published number. */
    public static final int TRACKS = 0;
}
