// Stand-in for the bundled swipe layout's adapter marker, written from the in-tree SwipeAdapterHelper.
package com.views.view.swipelayout;

/** Marks an adapter whose rows are SwipeLayouts. */
public interface SwipeAdapterInterface {
}
