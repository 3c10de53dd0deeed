// Stand-in for the swipe-menu list's OnMenuStateChangeListener (obfuscated name i); the app's listener overrides nothing.
package com.swipemenulistview;

public interface i {
}
