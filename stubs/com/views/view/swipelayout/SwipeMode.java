// Stand-in for the bundled swipe layout's open mode constants, written from the in-tree SwipeAdapterHelper.
package com.views.view.swipelayout;

public final class SwipeMode {
	/** One open row at a time. */
	public static final int SINGLE = 0;
	/** Several open rows at a time. */
	public static final int MULTIPLE = 1;

	private SwipeMode() {
	}
}
