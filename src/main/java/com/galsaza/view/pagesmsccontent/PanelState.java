package com.galsaza.view.pagesmsccontent;

/**
 * Panel states; SlidingPanelDragCallback sets EXPANDED, COLLAPSED, ANCHORED and HIDDEN when a drag
 * settles.
 */
public enum PanelState {
	EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING;
}
