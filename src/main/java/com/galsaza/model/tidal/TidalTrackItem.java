/*
 * Track variant that adds artist name, album name, track url text and an explicit flag.
 */
package com.galsaza.model.tidal;

public final class TidalTrackItem extends TidalMediaItem {

    public String artistName = "";
    public String albumName = "";
    public String trackUrl = "";
    public boolean explicit = false;

}
