/*
 * String constants naming the default, rank and station-name sort orders.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class SortTypes
{
    public static String DEFAULT = "DEFAULT";
    public static String RANK = "RANK";
    public static String STATION_NAME = "STATION_NAME";
}
