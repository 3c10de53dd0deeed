// Stand-in for the bundled drag-sort list's tap listener (obfuscated name c), written from this app's callers.
package com.views.view.dslv;

public interface c {
	/** A single tap on the row at this list position (header rows counted). */
	void a(int position);
}
