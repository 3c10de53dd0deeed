/*
 * Adds Douban login, station, page and user-statistics fields to the base source entry. Each field
 * is a string whose trailing comment gives the label that toString prints for it.
 */
package org.teleal.cling.support.c.a.b.d;

public final class SourceItemDouban extends SourceItemBase {

	public String loginUsername = ""; // Login_username
	public String loginPassword = ""; // Login_password
	public String autoGenerate = "0"; // AutoGenerate
	public String stationLimit = "0"; // StationLimit
	public String markSearch = "0"; // MarkSearch
	/**
	 * StationID and the counter-like fields start as the text 0, while the free-text fields start
	 * empty.
	 */
	public String stationId = "0"; // StationID

	public String description = ""; // Description

	public String groupName = ""; // Group_name
	public String collected = ""; // Collected

	private static String TRUE = "true";
	private static String FALSE = "false";
	private static String DISABLED = "disabled";

	private static String COLLECT = "collect";
	private static String UNCOLLECT = "uncollect";

	/**
	 * maxTrackNumber starts empty, unlike currentPageText, totalPagesText and tracks, which start
	 * at the text 0.
	 */
	public String maxTrackNumber = ""; // MaxTrackNumber
	/**
	 * These page strings are separate from the inherited int currentPage and totalPages. toString
	 * prints only these strings, never the ints.
	 */
	public String currentPageText = "0"; // CurrentPage
	public String totalPagesText = "0"; // TotalPages
	public String tracks = "0"; // tracks

	public String icon = ""; // icon
	public String userId = "0"; // userID
	public String likeNum = "0"; // likeNum
	public String bannedNum = "0"; // bannedNum
	public String playedNum = "0"; // playedNum
	public String proStatus = ""; // proStatus
	public String proExpireDate = ""; // proExprieDate

	/**
	 * Unlike the base toString, picUrl is not printed. Fields are listed in a different order
	 * from their declarations.
	 */
	@Override
	public final String toString() {
		return "SourceItemDouban [Name=" + name + ", Source=" + source
				+ ", SearchUrl=" + searchUrl + ", Quality=" + quality
				+ ", UpdateTime=" + updateTime + ", LastPlayIndex="
				+ lastPlayIndex + ", TrackNumber=" + trackNumber
				+ ", Login_username=" + loginUsername + ", Login_password="
				+ loginPassword + ", StationID=" + stationId
				+ ", StationLimit=" + stationLimit + ", AutoGenerate="
				+ autoGenerate + ", MarkSearch=" + markSearch + ", icon="
				+ icon + ", userID=" + userId + ", likeNum=" + likeNum
				+ ", bannedNum=" + bannedNum + ", playedNum=" + playedNum
				+ ", proStatus=" + proStatus + ", proExprieDate="
				+ proExpireDate + ", tracks=" + tracks + ", Description="
				+ description + ", Group_name=" + groupName + ", Collected="
				+ collected + ", TotalPages=" + totalPagesText + ", CurrentPage="
				+ currentPageText + ", MaxTrackNumber=" + maxTrackNumber + "]";
	}
}
