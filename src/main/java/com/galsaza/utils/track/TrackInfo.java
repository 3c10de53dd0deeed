package com.galsaza.utils.track;

/**
 * Mutable track record. The string fields start empty, index starts at -1 and duration at 0.
 */
public  final class TrackInfo {
	public int type = TrackType.DEFAULT;
	public String title = "";
	public String artist = "";
	public int index = -1;
	public String album = "";
	public String url = "";
	public String coverUrl = "";
	public long duration = 0;  
	/** Download manager events: free space on the card (bytes), the album and its artwork. */
	public long freeSpace = 0;
	public String albumName = "";
	public String albumInfo = "";
}
