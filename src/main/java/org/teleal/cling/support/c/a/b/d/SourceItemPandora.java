package org.teleal.cling.support.c.a.b.d;

/**
 * Pandora source entry. StationID and MarkSearch default to "0", and the other own fields default
 * to "".
 */
public final class SourceItemPandora extends SourceItemBase {
	public String httpProxy = ""; // Http_proxy
	public String loginUsername = ""; // Login_username
	public String loginPassword = ""; // Login_password
	public String stationId = "0"; // StationID
	public String markSearch = "0"; // MarkSearch
	
	/**
	 * picUrl is not printed; the five own fields follow the base fields.
	 */
	@Override
	public final String toString() {
		return "SourceItemPandora [Name="+name+", Source="+source+", SearchUrl="+searchUrl+", Quality="+quality+
				", UpdateTime="+updateTime+", LastPlayIndex="+lastPlayIndex+", TrackNumber="+trackNumber+
				", Http_proxy="+httpProxy+", Login_username="+loginUsername+", Login_password="+loginPassword+
				", StationID="+stationId+", MarkSearch="+markSearch+
				"]";
	}
}
