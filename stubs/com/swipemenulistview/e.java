// Stand-in for the swipe-menu list's SwipeMenuItem (obfuscated name e), written from this app's callers.
package com.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** One button of a row's menu: background, width in pixels, title; c() / d() give title colour / size (sp). */
public class e {
	final Context context;
	Drawable background;
	int width;
	String title;

	public e(Context context) {
		this.context = context;
	}

	public void a(Drawable background) {
		this.background = background;
	}

	public void a(int width) {
		this.width = width;
	}

	public void a(String title) {
		this.title = title;
	}

	public int c() {
		return Color.WHITE;
	}

	/** Large text (24sp), so the white title reads on the strong colours the app gives the button (white on red is 4:1). */
	public int d() {
		return 24;
	}
}
