// Stand-in for the swipe-menu list's SwipeMenu (obfuscated name b), written from this app's callers.
package com.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {
	final Context context;
	final List<e> items = new ArrayList<e>();

	b(Context context) {
		this.context = context;
	}

	/** Adds a button at the end of the menu. */
	public void a(e item) {
		items.add(item);
	}
}
