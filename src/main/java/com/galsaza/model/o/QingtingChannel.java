/*
 * Channel record on top of QingtingItem: host, start and end times, weekday, listener, rank and
 * view counts, genre and keywords, plus extra listing fields. It has no methods, and every field
 * has a default, so a value never set reads as zero, empty or an empty collection.
 */
package com.galsaza.model.o;

import java.util.ArrayList;
import java.util.List;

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

	public String source = "";
	public String summary = "";
	public String updateTime = "";
	public long chatGroupId = 0;
	public java.util.Map<String, String> thumbs = new java.util.HashMap<>();
	public long categoryId = 0;
	public String type = "";
	public long linkId = 0;
	public long autoPlay = 0;
	public long recordEnabled = 0;
	public String latestProgram = "";
	public long star = 0;
	public List<String> programCounts = new java.util.ArrayList<>();
}
