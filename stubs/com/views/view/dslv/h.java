// Stand-in for the bundled drag-sort list's DragListener (obfuscated name h), written from this app's callers.
package com.views.view.dslv;

public interface h {
	/** While dragging, the row from adapter position from is now over adapter position to. */
	void a(int from, int to);
}
