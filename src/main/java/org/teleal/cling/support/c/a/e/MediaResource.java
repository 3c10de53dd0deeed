package org.teleal.cling.support.c.a.e;

/**
 * Media resource of a queue or preset: the list it names, the source it comes from and the url
 * the speaker browses for it, plus paging. PlayListXml turns it into the queue context xml.
 */
public class MediaResource {
	public String a = ""; // ListName
	public String b = ""; // SourceName
	public String c = ""; // SearchUrl
	public int f = 1; // LastPlayIndex
	public int i = 1; // CurrentPage
	public int j = 1; // TotalPages
	public String k = ""; // Quality
	public String l = ""; // Login_username
	/** Name of the queue this resource replaces; a non-blank one is deleted first. */
	private String d = "";

	public MediaResource() {
	}

	public MediaResource(String listName, String sourceName, String searchUrl) {
		this.a = listName;
		this.b = sourceName;
		this.c = searchUrl;
	}

	public final String a() {
		return d;
	}

	public final void a(String replacedQueue) {
		this.d = replacedQueue == null ? "" : replacedQueue;
	}
}
