package com.galsaza.model.download;

/**
 * One download task of the speaker (BrowseDownloadTask reply, Task element).
 */
public class AlbumItem extends ExtraBase {
	public String taskId = "";
	public String url = "";
	public String fileName = "";
	public String album = "";
	public String title = "";
	public String artist = "";
	public int force;
	/** Task state as the speaker reports it. */
	public int status;
	/** Error code of a failed task. */
	public int code;
	/** Bytes downloaded so far. */
	public int length;
	/** Size of the whole file. */
	public int contextLength;
	public int duration;
}
