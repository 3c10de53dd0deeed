/*
 * Handles the pull gestures of the anchor's album list. A pull-down only ends the refresh
 * animation and clears the adapter's scrolling flag. A pull-up moves to the next page when more
 * pages remain, then fetches.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class AlbumRefreshListener implements PullRefreshCallback {

	private final AnchorDetailFragment outer;

	AlbumRefreshListener(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onRefresh(PullToRefreshLayout layout) {
		AnchorDetailFragment.onListIdle();
		layout.refreshCompleted();
		outer.adapter.setScrolling(false);
	}

	@Override
	public final void onLoadMore(PullToRefreshLayout layout) {
		if (outer.hasMore) {
			outer.page++;
		}
		outer.requestTracks();
	}
}
