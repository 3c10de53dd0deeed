package org.teleal.cling.support.c.a.b.d;

/**
 * Base of the source entries. The trailing comments give the labels that toString prints for
 * name to trackNumber.
 */
public class SourceItemBase {
	public String name = ""; // Name
	public String source = ""; // Source
	public String searchUrl = ""; // SearchUrl
	public String picUrl = ""; // PicUrl
	public String quality = ""; // Quality
	public String updateTime = ""; // UpdateTime
	public String lastPlayIndex = ""; // LastPlayIndex
	public String trackNumber = ""; // TrackNumber
	/**
	 * radio starts false and hasTracks starts true; reset restores exactly these two defaults.
	 */
	public boolean radio = false;
	public boolean hasTracks = true;
	public String srcParent = "";

	public int currentPage = 1;
	public int totalPages = 1;

	/**
	 * Clears the text fields and restores the two flags; srcParent, currentPage and totalPages are
	 * kept.
	 */
	public static void reset(SourceItemBase item) {
		item.name = "";
		item.source = "";
		item.searchUrl = "";
		item.picUrl = "";
		item.quality = "";
		item.updateTime = "";
		item.lastPlayIndex = "";
		item.trackNumber = "";
		item.radio = false;
		item.hasTracks = true;

	}

	/**
	 * Only name to trackNumber are printed; radio, hasTracks, srcParent, currentPage and
	 * totalPages are left out.
	 */
	@Override
	public String toString() {
		return "SourceItemBase [Name=" + name + ", Source=" + source
				+ ", SearchUrl=" + searchUrl + ", PicUrl=" + picUrl
				+ ", Quality=" + quality + ", UpdateTime=" + updateTime
				+ ", LastPlayIndex=" + lastPlayIndex + ", TrackNumber="
				+ trackNumber + "]";
	}

}
