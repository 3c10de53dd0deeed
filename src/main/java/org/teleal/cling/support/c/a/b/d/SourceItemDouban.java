package org.teleal.cling.support.c.a.b.d;

/**
 * Douban source entry. Count-like fields are kept as strings that default to "0", and the others
 * default to "".
 */
public final class SourceItemDouban extends SourceItemBase {

	public String a = ""; // Login_username
	public String o = ""; // Login_password
	public String p = "0"; // AutoGenerate
	public String q = "0"; // StationLimit
	public String r = "0"; // MarkSearch
	public String s = "0"; // StationID

	public String t = ""; // Description

	public String u = ""; // Group_name
	public String v = ""; // Collected

	private static String H = "true";
	private static String I = "false";
	private static String J = "disabled";

	private static String K = "collect";
	private static String L = "uncollect";

	public String w = ""; // MaxTrackNumber
	public String x = "0"; // CurrentPage
	public String y = "0"; // TotalPages
	public String z = "0"; // tracks

	public String A = ""; // icon
	public String B = "0"; // userID
	public String C = "0"; // likeNum
	public String D = "0"; // bannedNum
	public String E = "0"; // playedNum
	public String F = ""; // proStatus
	public String G = ""; // proExprieDate

	/**
	 * Unlike the base toString, e (PicUrl) is not printed. Fields are listed in a different order
	 * from their declarations.
	 */
	@Override
	public final String toString() {
		return "SourceItemDouban [Name=" + b + ", Source=" + c
				+ ", SearchUrl=" + d + ", Quality=" + f
				+ ", UpdateTime=" + g + ", LastPlayIndex="
				+ h + ", TrackNumber=" + i
				+ ", Login_username=" + a + ", Login_password="
				+ o + ", StationID=" + s
				+ ", StationLimit=" + q + ", AutoGenerate="
				+ p + ", MarkSearch=" + r + ", icon="
				+ A + ", userID=" + B + ", likeNum=" + C
				+ ", bannedNum=" + D + ", playedNum=" + E
				+ ", proStatus=" + F + ", proExprieDate="
				+ G + ", tracks=" + z + ", Description="
				+ t + ", Group_name=" + u + ", Collected="
				+ v + ", TotalPages=" + y + ", CurrentPage="
				+ x + ", MaxTrackNumber=" + w + "]";
	}
}
