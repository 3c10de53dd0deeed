package com.galsaza.model;

/**
 * One entry of the music menu: icon, shown title and the key the menu acts on. style tells a
 * separator line from a selectable item.
 */
public class MenuItem {
	public int icon;
	public String title;
	public String key;
	public MenuItemStyle style = MenuItemStyle.ITEM;

	public MenuItem(int icon, String title, String key) {
		this.icon = icon;
		this.title = title;
		this.key = key;
	}
}
