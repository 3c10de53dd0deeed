package com.galsaza.model.state;

/**
 * State carried by a TrackState event: whether the service is active (logged in) and an optional
 * message.
 */
public class PlaybackStatus {
    public boolean active = false;
    public String message = "";
}
