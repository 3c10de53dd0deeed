package com.galsaza.view;

/**
 * Told by ObserveScrollView of every scroll change (new and old scroll positions).
 */
public interface ScrollListener {
	void onScroll(int l, int t, int oldl, int oldt);
}
