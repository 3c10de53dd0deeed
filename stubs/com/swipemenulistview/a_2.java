// Stand-in for the swipe-menu list's BaseSwipeListAdapter (obfuscated name a_2), written from this app's callers.
package com.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class a_2 extends BaseAdapter {
	/** true locks the rows: they do not swipe open. */
	public boolean a() {
		return false;
	}
}
