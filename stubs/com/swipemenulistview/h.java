// Stand-in for the swipe-menu list's OnMenuItemClickListener (obfuscated name h), written from this app's callers.
package com.swipemenulistview;

public interface h {
	/** Menu item index of the row at position was clicked; return true to keep the menu open. */
	boolean a(int position, int index);
}
