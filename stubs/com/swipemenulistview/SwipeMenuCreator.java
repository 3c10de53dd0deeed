// Stand-in for the swipe-menu list's SwipeMenuCreator, written from this app's callers.
package com.swipemenulistview;

public interface SwipeMenuCreator {
	/** Fills the menu shown behind each row. */
	void create(SwipeMenu menu);
}
