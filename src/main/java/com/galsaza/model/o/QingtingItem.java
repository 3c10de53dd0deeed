/*
 * Base fields shared by the album, audio and channel records.
 */
package com.galsaza.model.o;

import java.util.HashMap;
import java.util.Map;

public class QingtingItem {
	public long id = 0L;
	public String title = "";
	public String subtitle = "";
	/**
	 * appName, brand and provider share one fixed default label, which toItem copies into
	 * sourceType, artist and creator. extras starts as an empty map.
	 */
	public String appName = "Qingtingfm";
	public String brand = "Qingtingfm";
	public String provider = "Qingtingfm";
	public String description = "";

	public String coverUrl = "";

	public long createdAt = 0L;
	public long modifiedAt = 0L;

	public String url = "";
	
	public Map<String, String> extras = new HashMap<String, String>();
}
