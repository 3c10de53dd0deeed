/*
 * A plain holder of one result with no methods. Text fields start as "" and isOfficial starts as
 * false, so unset values never read as null.
 */
package com.galsaza.model.ximalaya.convert;

/**
 * A Ximalaya search result (AlbumInfo) as the Ximalaya open api returns it.
 */
public class XimalayaAlbumInfo extends XimalayaObject {
	public String avatarUrl = "";
	public String categoryId = "";
	public String categoryTitle = "";
	public String coverLarge = "";
	public String coverMiddle = "";
	public String coverSmall = "";
	public String id = "";
	public String intro = "";
	public boolean isOfficial;
	public String lastUptrackAt = "";
	public String nickname = "";
	/**
	 * Counts such as playsCount and tracksCount are stored as text, so arithmetic or sorting needs
	 * a parse first. An unset count is "", which Integer.parseInt rejects with
	 * NumberFormatException.
	 */
	public String playsCount = "";
	public String tags = "";
	public String title = "";
	public String tracksCount = "";
	public String uid = "";
	public String updatedAt = "";
}
