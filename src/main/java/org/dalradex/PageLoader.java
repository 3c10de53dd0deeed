package org.dalradex;

/**
 * One paged query of the phone's music library (AudioLibrary.queryTracks). type: 0 artist,
 * 1 album, 2 id list, 3 with genre, other values every track; with exact set, value is the
 * artist, album or comma-separated id list to match. page counts from 1.
 */
public class PageLoader {
	public int type;
	public int page = 1;
	public int pageSize = 50;
	public boolean exact = false;
	public String value = "";
	/** Adds the track count of each artist (grouped artist listing only). */
	public boolean countArtists = true;

	/** The whole library of one type, pageSize rows a page. */
	public PageLoader(int pageSize, int type) {
		this.pageSize = pageSize;
		this.type = type;
	}

	/** The tracks whose artist (0) or album (1) ... is value, all on one page. */
	public PageLoader(int type, String value) {
		this.type = type;
		this.value = value;
		this.exact = true;
		this.pageSize = Integer.MAX_VALUE;
	}
}
