/*
 * Search reply grouping four result lists, each declared to hold Artist elements and null until
 * set.
 */
package com.galsaza.model.rhapsody;

import java.util.List;

public final class SearchResults {
    public List<Artist> artists = null;
    public List<Artist> albums = null;
    public List<Artist> playlists = null;
    public List<Artist> tracks = null;

}
