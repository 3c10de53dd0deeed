/*
 * Tree-shaped node for Deezer content: an item can hold child items, tracks, related items,
 * genres, a nested album or artist item, a result page and images.
 */
package com.galsaza.model.deezer;

import java.util.List;

/**
 * Deezer Item
 */
public final class DeezerItem {
    public String id;
    public String title = "";
    public String subtitle = "";
    public DeezerSearchResult page = null;
    public List<DeezerItem> children = null;
    public List<DeezerImage> images = null;
    public List<DeezerItem> tracks = null;
    public DeezerItem album = null;
    public DeezerItem artist = null;
    public int duration = 0; // Seconds
    public String kind = "";
    public int fans = 0;
    public int rank = 0;
    public String summary = "";
    public String description = "";
    public List<DeezerItem> related = null;
    public List<DeezerSortableItem> genres = null;
    public boolean favorite = false;

    /**
     * Returns the first URL containing 500x500, e.g. URLs for 250x250 then 500x500 yield the
     * second; a null or empty list, or no match, gives an empty string.
     */
    public static String pickLargeImage(List<DeezerImage> list) {
        if(list == null || list.size() == 0) {
            return "";
        }
        for (int i = 0; i < list.size(); i ++) {
            if (list.get(i).url.contains("500x500")) {
                return list.get(i).url;
            }
        }
        return "";
    }
}
