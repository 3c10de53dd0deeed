package com.galsaza.model.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Times and counters default to 0, and keywords starts as an empty list.
 */
public final class QingtingChannel extends QingtingItem {
	public String host = "";
	public long startTime = 0L;
	public long endTime = 0L;
	public String weekday = "";
	public long listeners = 0L;
	public long rank = 0L;
	public long viewCount = 0L;
	public String genre = "";
	public long duration = 0L;	
	public List<String> keywords = new ArrayList<String>();
}
