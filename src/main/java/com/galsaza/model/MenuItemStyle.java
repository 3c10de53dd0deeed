package com.galsaza.model;

/**
 * How a MenuItem is drawn.
 */
public enum MenuItemStyle {
	ITEM,
	SEPARATOR
}
