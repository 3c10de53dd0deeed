// Stand-in for the swipe-menu list's OnMenuItemClickListener, written from this app's callers.
package com.swipemenulistview;

public interface OnMenuItemClickListener {
	/** Menu item index of the row at position was clicked; return true to keep the menu open. */
	boolean onMenuItemClick(int position, int index);
}
