// Stand-in for the swipe-menu list's OnSwipeListener; the app's listener overrides nothing.
package com.swipemenulistview;

public interface OnSwipeListener {
}
