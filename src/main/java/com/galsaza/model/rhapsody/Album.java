/*
 * Album record from the catalogue; RhapsodyMediaItem.fromAlbum reads its id, title and artistName,
 * and fromTrack reads id and title.
 */
package com.galsaza.model.rhapsody;

import java.util.List;

public final class Album {
    public List<Track> tracks;
    public Artist artistInfo = null;
    public long releaseDate;
    public Label label = null;
    public StringList tags = null;
    public Availability availability = null;
    public String title = null;
    public String artistName = null;
    public String id = null;
    public String imageUrl = null;

}
