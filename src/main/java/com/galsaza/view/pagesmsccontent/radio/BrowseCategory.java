/*
 * Holds six category keys as public static strings, set in the static initializer. Each value is
 * its field name in upper snake case; for example, localStations holds LOCAL_STATIONS.
 */
package com.galsaza.view.pagesmsccontent.radio;

public final class BrowseCategory
{
    public static String cities;
    public static String countries;
    public static String genres;
    public static String languages;
    public static String localStations;
    public static String topics;
    
    static {
        genres = "GENRES";
        topics = "TOPICS";
        localStations = "LOCAL_STATIONS";
        countries = "COUNTRIES";
        languages = "LANGUAGES";
        cities = "CITIES";
    }
}
