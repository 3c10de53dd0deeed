/*
 * Catalogue track; fromTrack reads its key, title, artist and album, and duration defaults to 0.
 */
package com.galsaza.model.rhapsody;

public final class Track {
    public String title = null;
    public String subtitle = null;
    public String key = null;
    public String url = null;
    public Category genre = null;
    public int duration = 0;
    public Artist artist = null;
    public Album album = null;

}
