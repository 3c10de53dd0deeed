package org.teleal.cling.support.c.a.c;

/**
 * One preset key of the speaker's KeyList (GetKeyMapping / SetKeyMapping).
 */
public class PresetKey {
	public String name = ""; // Name
	public String url = ""; // Url
	public String picUrl = ""; // PicUrl
	public String metadata = ""; // Metadata
	public String source = ""; // Source
	/** Whether Url and Metadata are sent for this key. */
	public boolean hasUrl = false;
}
