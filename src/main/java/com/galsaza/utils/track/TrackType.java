package com.galsaza.utils.track;

/**
 * Kinds of TrackInfo entries and of download manager events.
 */
public final class TrackType {
    public static final int DEFAULT = 0;
    public static final int FILE = 1;
    public static final int FOLDER = 2;
    public static final int ALBUM = 3;
    public static final int ITEM_ADDED = 4;
    public static final int ITEM_REMOVED = 5;
    public static final int ALBUM_REMOVED = 6;
}
