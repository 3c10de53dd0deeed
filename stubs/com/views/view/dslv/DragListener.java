// Stand-in for the bundled drag-sort list's DragListener, written from this app's callers.
package com.views.view.dslv;

public interface DragListener {
	/** While dragging, the row from adapter position from is now over adapter position to. */
	void drag(int from, int to);
}
