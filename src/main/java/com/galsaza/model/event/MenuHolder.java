/*
 * Holder-class singleton: the MenuModel instance is built when getInstance() first touches this
 * class.
 */
package com.galsaza.model.event;

final class MenuHolder {
	public static MenuModel instance = new MenuModel((byte) 0);
}
