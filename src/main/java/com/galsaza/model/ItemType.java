/*
 * Integer codes for row kinds: eight distinct values from 0 to 7, plus six aliases that reuse
 * them.
 */
package com.galsaza.model;

/**
 * Row kinds of the My Music page.
 */
public final class ItemType {
    public static final int EMPTY = 0;
    public static final int ACCOUNTS = 1;
    public static final int FOLDERS = 2;
    public static final int SONGS = 3;
    public static final int PLAYLISTS = 4;
    public static final int ALBUMS = 5;
    public static final int ARTISTS = 6;
    public static final int DOWNLOADS = 7;
    /**
     * Aliases share values, so PHONE equals SONGS (3) and the two can't be separate cases in one
     * switch.
     */
    public static final int PHONE = SONGS;
    public static final int USB_DISK = ALBUMS;
    public static final int UPNP_SERVER = ACCOUNTS;
    public static final int MORE = EMPTY;
    public static final int RECENTLY_PLAYED = DOWNLOADS;
    public static final int TF_CARD = ARTISTS;
}
