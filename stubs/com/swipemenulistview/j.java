// Stand-in for the swipe-menu list's OnSwipeListener (obfuscated name j); the app's listener overrides nothing.
package com.swipemenulistview;

public interface j {
}
