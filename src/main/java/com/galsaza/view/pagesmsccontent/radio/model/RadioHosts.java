/*
 * Host names of the primary and secondary radio API servers.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class RadioHosts
{
    public static String PRIMARY_HOST = "api.radio.net";
    public static String SECONDARY_HOST = "api.radio.de";
}
