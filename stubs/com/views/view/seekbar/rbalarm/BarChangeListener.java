// Stand-in for the bundled range bar's change listener, written from this app's callers.
package com.views.view.seekbar.rbalarm;

public interface BarChangeListener {
	/** Called when the thumb is let go on a tick; index counts the ticks from the left, from 0. */
	void onSeek(int index);
}
