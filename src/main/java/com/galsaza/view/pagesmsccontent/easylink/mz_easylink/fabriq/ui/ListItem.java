/*
 * Plain row model for the settings list: a title and a value text, each with a color int.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import java.io.Serializable;

public final class ListItem implements Serializable {
	public String title;
	public int titleColor;
	public String value;
	public int valueColor;
}
