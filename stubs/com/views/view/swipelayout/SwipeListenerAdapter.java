// Stand-in for the bundled swipe layout's listener base (empty callbacks to override), written from this app's callers.
package com.views.view.swipelayout;

public class SwipeListenerAdapter {
	/** The surface has slid fully open. */
	public void onOpen(SwipeLayout layout) {
	}

	/** The surface has slid fully closed. */
	public void onClose(SwipeLayout layout) {
	}
}
