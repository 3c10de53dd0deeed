package org.teleal.cling.support.c.a.e;

/**
 * Media resource of a queue or preset: the list it names, the source it comes from and the url
 * the speaker browses for it, plus paging. PlayListXml turns it into the queue context xml.
 */
public class MediaResource {
	public String listName = ""; // ListName
	public String sourceName = ""; // SourceName
	public String searchUrl = ""; // SearchUrl
	public int lastPlayIndex = 1; // LastPlayIndex
	public int currentPage = 1; // CurrentPage
	public int totalPages = 1; // TotalPages
	public String quality = ""; // Quality
	public String loginUsername = ""; // Login_username
	/** Name of the queue this resource replaces; a non-blank one is deleted first. */
	private String replacedQueue = "";

	public MediaResource() {
	}

	public MediaResource(String listName, String sourceName, String searchUrl) {
		this.listName = listName;
		this.sourceName = sourceName;
		this.searchUrl = searchUrl;
	}

	public final String getReplacedQueue() {
		return replacedQueue;
	}

	public final void setReplacedQueue(String replacedQueue) {
		this.replacedQueue = replacedQueue == null ? "" : replacedQueue;
	}
}
