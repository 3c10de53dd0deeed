/*
 * String constants naming the two category kinds, radio station and podcast.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class CategoryTypes
{
    public static String RADIO_STATION = "RADIO_STATION";
    public static String PODCAST = "PODCAST";
}
