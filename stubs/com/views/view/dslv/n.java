// Stand-in for the bundled drag-sort list's DropListener (obfuscated name n), written from this app's callers.
package com.views.view.dslv;

public interface n {
	/** The row dragged from adapter position from was let go at adapter position to. */
	void drop(int from, int to);
}
