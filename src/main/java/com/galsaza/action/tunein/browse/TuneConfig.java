/*
 * Static shared settings for the station directory: endpoint strings, url and title fields, and a
 * private url stack and string map.
 */
package com.galsaza.action.tunein.browse;

import java.util.HashMap;
import java.util.Stack;

public final class TuneConfig
{
	public static String partnerId = "YOUR_PARTNER_ID";
    /**
     * Built once when the class loads, so changing partnerId later leaves browseUrl unchanged.
     */
    public static String browseUrl = "http://opml.radiotime.com/Browse.ashx?partnerId="+partnerId;
    public static String searchUrl = "http://opml.radiotime.com/Search.ashx?query=";
    public static String lastUrl = "";
    public static String lastTitle = "";
    private static Stack <String> urlHistory = new Stack<String>();
    private static HashMap <String, String> cache = new HashMap<String, String>();
    
}
