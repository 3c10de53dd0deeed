package org.teleal.cling.support.c.a.c;

/**
 * One preset key of the speaker's KeyList (GetKeyMapping / SetKeyMapping).
 */
public class PresetKey {
	public String a = ""; // Name
	public String b = ""; // Url
	public String c = ""; // PicUrl
	public String d = ""; // Metadata
	public String e = ""; // Source
	/** Whether Url and Metadata are sent for this key. */
	public boolean f = false;
}
