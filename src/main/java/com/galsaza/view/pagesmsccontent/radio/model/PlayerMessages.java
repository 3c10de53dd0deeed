/*
 * Fixed English status texts for player events: connection failure, stream start, connecting and
 * heartbeat.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class PlayerMessages
{
    public static String CONNECTION_FAILED = "Connection failed";
    public static String STREAM_STARTED = "Stream started to play";
    public static String CONNECTING = "Trying to connect...";
    public static String HEARTBEAT = "Heartbeat";
}
