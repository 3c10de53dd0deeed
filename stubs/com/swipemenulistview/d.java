// Stand-in for the swipe-menu list's SwipeMenuCreator (obfuscated name d), written from this app's callers.
package com.swipemenulistview;

public interface d {
	/** Fills the menu shown behind each row. */
	void a(b menu);
}
