/*
 * Lowercase string constants for the station, podcast and episodes content kinds.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class ContentTypes
{
    public static String STATION = "station";
    public static String PODCAST = "podcast";
    public static String EPISODES = "episodes";
}
