/*
 * Playlist record whose description goes through a getter and setter, while every other field is
 * public. RhapsodyMediaItem.fromPlaylist reads only its id and title.
 */
package com.galsaza.model.rhapsody;

import java.util.List;

public final class Playlist {
    private String description;
    public List<Artist> artists;
    public List<Category> albums;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Tracks are held as TrackNode trees rather than Track objects.
     */
    public List<TrackNode> tracks;
    public String id = null;
    public String title = null;
    public String creator = null;
    public String updatedDate = null;
    public String createdDate = null;
    public String type = null;
    public String owner = null;
    public String imageUrl = null;
    public String url = null;

}
