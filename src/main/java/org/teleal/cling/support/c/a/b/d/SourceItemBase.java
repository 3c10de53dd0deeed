package org.teleal.cling.support.c.a.b.d;

/**
 * Base of the source entries. The trailing comments give the labels that toString prints for b to
 * i.
 */
public class SourceItemBase {
	public String b = ""; // Name
	public String c = ""; // Source
	public String d = ""; // SearchUrl
	public String e = ""; // PicUrl
	public String f = ""; // Quality
	public String g = ""; // UpdateTime
	public String h = ""; // LastPlayIndex
	public String i = ""; // TrackNumber
	/**
	 * j starts false and k starts true; a() restores exactly these two defaults.
	 */
	public boolean j = false;
	public boolean k = true;
	public String l = "";

	public int m = 1;
	public int n = 1;

	/** Clears the text fields and restores the two flags; l, m and n are kept. */
	public static void a(SourceItemBase obj) {
		obj.b = "";
		obj.c = "";
		obj.d = "";
		obj.e = "";
		obj.f = "";
		obj.g = "";
		obj.h = "";
		obj.i = "";
		obj.j = false;
		obj.k = true;

	}

	/**
	 * Only b to i are printed; j, k, l, m and n are left out.
	 */
	@Override
	public String toString() {
		return "SourceItemBase [Name=" + b + ", Source=" + c
				+ ", SearchUrl=" + d + ", PicUrl=" + e
				+ ", Quality=" + f + ", UpdateTime=" + g
				+ ", LastPlayIndex=" + h + ", TrackNumber="
				+ i + "]";
	}

}
