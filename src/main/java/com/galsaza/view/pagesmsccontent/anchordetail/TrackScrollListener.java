/*
 * Records which rows of AlbumTrackFragment's list are visible and, once scrolling stops, asks the
 * fragment to load icons for that range.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.widget.AbsListView;

final class TrackScrollListener implements AbsListView.OnScrollListener {
	final AlbumTrackFragment fragment;

	TrackScrollListener(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.pageOffset = firstVisibleItem;
		// pageLimit is one past the last visible row: first row 10 with 6 rows visible gives
		// pageOffset 10 and pageLimit 16.
		fragment.pageLimit = (firstVisibleItem + visibleItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Any state other than 0 (SCROLL_STATE_IDLE) marks the adapter as scrolling.
		fragment.adapter.setScrolling(scrollState != 0);
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			this.fragment.loadVisibleIcons(fragment.pageOffset,
					fragment.pageLimit);
	}
}
