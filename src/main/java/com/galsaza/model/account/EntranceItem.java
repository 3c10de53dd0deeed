/*
 * A plain holder of public fields. Strings start empty and lists start as new empty lists, so an
 * unset field reads as "" or an empty list, not null.
 */
package com.galsaza.model.account;

/**
 * An entrance (home page) entry of a music service.
 */
public class EntranceItem {
	/**
	 * These are raw lists with no element type fixed here, so each element read out needs a cast.
	 */
	public java.util.List accounts = new java.util.ArrayList();
	public String album = "";
	public String albumArtUri = "";
	public long albumId;
	public String artist = "";
	public String bigPicUrl = "";
	public int count;
	public String creator = "";
	public String details = "";
	public long duration;
	public long id;
	public java.util.List items = new java.util.ArrayList();
	public String name = "";
	public String owner = "";
	public String picUrl = "";
	public String publishTime = "";
	public long singerId;
	public long songId;
	public java.util.List songs = new java.util.ArrayList();
	public int style;
	public String time = "";
	public String title = "";
	public java.util.List tracks = new java.util.ArrayList();
	public int type;
}
