package com.galsaza.model.data.state;

/**
 * Levels of the StateEvents published on StateBus (Qobuz screens).
 */
public final class PlaybackType {
    /** Qobuz login state changed (PlayQueue event); the Flag says logged in. */
    public static final int PLAYBACK_STATE = 1;
    public static final int RELOAD = 2;
    public static final int REFRESH = 3;
    public static final int PLAYLIST_UPDATED = 4;
    public static final int PLAYLISTS_CHANGED = 5;
    public static final int PLAYLIST_DELETED = 6;
    public static final int FILTER_CHANGED = 7;
    public static final int GENRE_SELECTION_CHANGED = 8;
    public static final int FAVORITE_ADDED = 9;
    public static final int QUEUE = 10;
    public static final int FAVORITES = 11;
    public static final int PURCHASES = 12;
    public static final int GENRES = 13;
}
