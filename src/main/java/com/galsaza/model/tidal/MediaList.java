/*
 * Media items with their playback details; both lists start empty rather than null, and index
 * starts at -1.
 */
package com.galsaza.model.tidal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MediaList implements Serializable {
    public String title = "";
    public int index = -1;
    public List<TidalMediaItem> items = new ArrayList<>();
    public List<PlaybackInfo> playbackInfos = new ArrayList<>();
}
