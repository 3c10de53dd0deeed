// Stand-in for the bundled drag-sort list's tap listener, written from this app's callers.
package com.views.view.dslv;

public interface ItemClickListener {
	/** A single tap on the row at this list position (header rows counted). */
	void onItemClick(int position);
}
