package com.galsaza.action.ximalaya;

import java.io.Serializable;

/**
 * One Ximalaya album, or one track of an album (parseTracks reuses this class). Parsers set only
 * some fields, so these defaults are what unset fields keep.
 */
public final class Album implements Serializable {
    public long id = 0;
    public String title = "";
    public String coverUrl = "";
    public String playUrl = "";
    public String streamUrl = "";
    public String creator = "";
    /** Date part (yyyy-m-d) of the last update of an album, or of the creation of a track. */
    public String updatedAt = "";
    public long playCount = 0;
    public long favoriteCount = 0;
    public int trackCount = 0;
    public String durationSeconds = "";
}
