// Stand-in for the sliding panel's drag callback base, written from SlidingPanelDragCallback.
package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * What the panel layout asks while its panel is dragged; the layout calls these from its drag
 * helper.
 */
public abstract class ViewDragCallback {

	/** The captured view has moved; top is its new top. */
	public void onViewDragStateChanged(int top) {
	}

	/** The captured view was let go; velocity is the vertical fling speed. */
	public void onViewReleased(View view, float velocity) {
	}

	public int getViewVerticalDragRange() {
		return 0;
	}

	/** A view has just been captured for dragging. */
	public void onEdgeDragEnded() {
	}

	/** The drag state has changed; the layout's drag helper tells the new state. */
	public void onDragStateIdle() {
	}

	public int clampViewPositionVertical(int top) {
		return top;
	}

	public abstract boolean tryCaptureView(View view);
}
