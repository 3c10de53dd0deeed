/*
 * Tracks the visible range on each scroll callback and, when scrolling stops, reports every index
 * in that range once to onItemRevealed. Example: first 4 with 3 visible sets the end to 7, so
 * going idle reports 4, 5 and 6; the loop leaves firstVisibleItem at 7, so a second idle without
 * scrolling reports nothing.
 */
package com.galsaza.adapter;

import android.widget.AbsListView;

public abstract class ScrollStateListener implements AbsListView.OnScrollListener {

	private int firstVisibleItem = 0;
	private int visibleCount = 0;

	public abstract void onScrollStateChange(int scrollState);

	public abstract void onItemRevealed(AbsListView view, int position);

	public abstract void onScrollPosition(int position);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		visibleCount = firstVisibleItem + visibleItemCount;
		onScrollPosition(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.onScrollStateChange(scrollState);
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			while (firstVisibleItem < visibleCount) {
				this.onItemRevealed(view, firstVisibleItem);
				firstVisibleItem++;
			}
		}
	}
}
