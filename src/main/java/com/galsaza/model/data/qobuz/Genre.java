/*
 * A holder of public fields on DeviceModelBase. Strings start as "" and the three lists start
 * empty.
 */
package com.galsaza.model.data.qobuz;

/**
 * A Qobuz genre.
 */
public class Genre extends com.galsaza.model.data.DeviceModelBase {
	public String adapter = "";
	public boolean allSelected;
	public boolean checked;
	public String color = "";
	public String currency = "";
	/**
	 * These are raw lists, so each element needs a cast when read.
	 */
	public java.util.List favoriteItems = new java.util.ArrayList();
	public String genreId = "";
	public java.util.List genres = new java.util.ArrayList();
	public String handler = "";
	public String id = "";
	public String label = "";
	public String name = "";
	public java.util.List path = new java.util.ArrayList();
	public String percent = "";
	public String price = "";
	/**
	 * checked, selected and allSelected are separate flags, and all three start false.
	 */
	public boolean selected;
	public String slug = "";
	public String url = "";
}
