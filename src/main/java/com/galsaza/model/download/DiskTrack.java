package com.galsaza.model.download;

/**
 * One media file on the speaker's disk (BrowseMedia reply, Item element).
 */
public class DiskTrack extends ExtraBase {
	public int fileId;
	public String title = "";
	public String artist = "";
	public String album = "";
	public String albumUrl = "";
	public String path = "";
}
