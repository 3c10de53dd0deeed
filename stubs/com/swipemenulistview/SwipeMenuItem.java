// Stand-in for the swipe-menu list's SwipeMenuItem, written from this app's callers.
package com.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** One button of a row's menu: background, width in pixels, title; getTitleColor() / getTitleSize() give title colour / size (sp). */
public class SwipeMenuItem {
	final Context context;
	Drawable background;
	int width;
	String title;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleColor() {
		return Color.WHITE;
	}

	/** Large text (24sp), so the white title reads on the strong colours the app gives the button (white on red is 4:1). */
	public int getTitleSize() {
		return 24;
	}
}
