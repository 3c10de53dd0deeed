package com.galsaza.model.state;

/**
 * Kinds of TrackState events published through StateNotifier.
 */
public final class EventType {
    /** Tidal login state changed (PlayQueue event). */
    public static final int TIDAL = 1;
    /** iHeartRadio login state changed (PlayQueue event). */
    public static final int IHEART_LOGIN_STATE = 2;
    /** Rhapsody (Napster) login state changed (PlayQueue event). */
    public static final int LOGOUT = 3;
    /** Deezer login state changed (PlayQueue event); the status message carries the user info. */
    public static final int PLAYBACK_STATUS = 4;
    /** A Tidal playlist changed. */
    public static final int PLAYLIST_UPDATED = 5;
    /** The Tidal favourites changed. */
    public static final int FAVORITE_UPDATED = 6;
    /** A Tidal favourite artist was added or removed. */
    public static final int ARTIST = 7;
    /** Tidal result code event. */
    public static final int CODE = 8;
}
