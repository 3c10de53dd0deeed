// Stand-in for the swipe-menu list's BaseSwipeListAdapter, written from this app's callers.
package com.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipeListAdapter extends BaseAdapter {
	/** true locks the rows: they do not swipe open. */
	public boolean isSwipeLocked() {
		return false;
	}
}
