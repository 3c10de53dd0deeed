// Stand-in for the bundled drag-sort list's RemoveListener, written from this app's callers.
package com.views.view.dslv.back;

public interface RemoveListener {
	/** The row at adapter position which was flung off the list. */
	void remove(int which);
}
