package org.teleal.cling.support.c.a.b.d;

/**
 * Pandora source entry. StationID and MarkSearch default to "0", and the other own fields default
 * to "".
 */
public final class SourceItemPandora extends SourceItemBase {
	public String a = ""; // Http_proxy
	public String o = ""; // Login_username
	public String p = ""; // Login_password
	public String q = "0"; // StationID
	public String r = "0"; // MarkSearch
	
	/**
	 * e (PicUrl) is not printed; the five own fields follow the base fields.
	 */
	@Override
	public final String toString() {
		return "SourceItemPandora [Name="+b+", Source="+c+", SearchUrl="+d+", Quality="+f+
				", UpdateTime="+g+", LastPlayIndex="+h+", TrackNumber="+i+
				", Http_proxy="+a+", Login_username="+o+", Login_password="+p+
				", StationID="+q+", MarkSearch="+r+
				"]";
	}
}
