/*
 * Handles pull gestures on AlbumTrackFragment's list: pull-down ends the refresh and marks the
 * list idle, pull-up requests more tracks.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements PullRefreshCallback {
	final AlbumTrackFragment fragment;

	PullRefreshListener(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
		AlbumTrackFragment.onListIdle();
		fragment.adapter.setScrolling(false);
	}

	@Override
	public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// The page advances only while hasMore is set; otherwise requestTracks still runs with the
		// page unchanged.
		if (fragment.hasMore)
			fragment.page = 1 + fragment.page;
		fragment.requestTracks();
	}
}
