// Stand-in for the swipe-menu list's OnMenuStateChangeListener; the app's listener overrides nothing.
package com.swipemenulistview;

public interface OnMenuStateChangeListener {
}
