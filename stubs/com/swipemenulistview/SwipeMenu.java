// Stand-in for the swipe-menu list's SwipeMenu, written from this app's callers.
package com.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
	final Context context;
	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	SwipeMenu(Context context) {
		this.context = context;
	}

	/** Adds a button at the end of the menu. */
	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
