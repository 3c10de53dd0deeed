/*
 * Holds one track result from the Ximalaya open api. Every value is kept as a String that starts
 * empty, so a field the response did not set reads as "" rather than null, and the items list
 * starts empty.
 */
package com.galsaza.model.ximalaya.convert;

/**
 * A Ximalaya search result (TrackInfo) as the Ximalaya open api returns it.
 */
public class XimalayaTrackInfo extends XimalayaObject {
	/**
	 * Counts, ids and durations are text here too, so callers parse them themselves.
	 */
	public String albumId = "";
	public String albumName = "";
	public String albumTitle = "";
	public String artist = "";
	public String avatarUrl = "";
	public String categoryId = "";
	public String categoryTitle = "";
	public String commentsCount = "";
	public String coverLarge = "";
	public String coverMiddle = "";
	public String coverSmall = "";
	public String coverUrl = "";
	public String createdAt = "";
	public String duration = "";
	public String durationMillis = "";
	public String favoritesCount = "";
	public String id = "";
	public java.util.List items = new java.util.ArrayList();
	public String nickname = "";
	public String playSize32 = "";
	public String playSize64 = "";
	public String playUrl32 = "";
	public String playUrl64 = "";
	public String playsCount = "";
	public String title = "";
	public String uid = "";
}
